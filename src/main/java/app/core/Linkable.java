/*
 * Lets one implementing object be linked to another of the same interface.
 */
package app.core;

public interface Linkable {
    void link(Linkable linkable);
}
