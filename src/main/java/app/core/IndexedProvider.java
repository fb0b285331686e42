/*
 * Gives access to IndexedItem instances by integer index.
 */
package app.core;

public interface IndexedProvider<T extends IndexedItem> {
  T getAt(int index);
}
