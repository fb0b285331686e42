/*
 * Collection base whose size always returns count, which subclasses must implement.
 */
package app.core;

import java.util.AbstractCollection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements SizedCollectionMarker {
  abstract public int count();
  @Override public final int size() { return count(); }
}
