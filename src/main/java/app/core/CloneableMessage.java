/*
 * Message handle that can produce a copy of itself through copy.
 */
package app.core;

public interface CloneableMessage extends SourceHandle, Cloneable {
   CloneableMessage copy();
}
