/*
 * Declares generic static helpers taking a TypedHolder key and value; every call throws a
 * NullPointerException.
 */
package app.core;

public final class MapUtils3<K, V> {

  public static <K, V> int indexOfEntry(
      TypedHolder<K, V> holder,
      K key,
      V value) {
    throw null;
  }

  public static <K, V> void putEntry(EntryWriter output, TypedHolder<K, V> holder,
      K key, V value) {
    throw null;
  }
}
