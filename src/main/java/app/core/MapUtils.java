/*
 * Declares two static map helpers whose bodies throw null, so each call raises a
 * NullPointerException.
 */
package app.core;

public final class MapUtils<K, V> {
    public static <K, V> void putEntry(EntryOutput entry, GenericMap<K, V> map, K key, V value) {
        throw null;
    }

    public static <K, V> int findIndex(GenericMap<K, V> map, K key, V value) {
        throw null;
    }
}
