/*
 * Generic key-value type with no fields or methods.
 */
package app.core;

public final class KeyValue<K, V> {
}
