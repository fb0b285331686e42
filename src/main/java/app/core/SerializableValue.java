/*
 * Marks item kinds that are also Java Serializable, adding no members.
 */
package app.core;

import java.io.Serializable;

public interface SerializableValue extends ItemKind, Serializable {
}
