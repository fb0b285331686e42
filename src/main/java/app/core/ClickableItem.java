/*
 * Marker interface that adds no members to SizedCollectionMarker.
 */
package app.core;

public interface ClickableItem extends SizedCollectionMarker {
}
