/*
 * Generic marker interface with no members; K serves only as a type tag.
 */
package app.core;

public interface TypedKey<K> {
}
