/*
 * Final generic class with type parameters K and V that declares no members.
 */
package app.core;

public final class TypedHolder<K, V> {
}
