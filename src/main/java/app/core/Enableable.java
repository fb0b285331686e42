/*
 * Exposes a single query for whether an implementing object is enabled.
 */
package app.core;

public interface Enableable {
    boolean isEnabled();
}
