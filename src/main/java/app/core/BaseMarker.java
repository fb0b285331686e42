/*
 * Declares a marker type extending ItemKind that adds no members.
 */
package app.core;

public interface BaseMarker extends ItemKind { }
