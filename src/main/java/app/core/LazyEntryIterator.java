/*
 * Adapts an entry iterator over a map that may hold LazyValue values; hasNext and remove are
 * forwarded to the delegate unchanged.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

import app.core.mx3;

public final class LazyEntryIterator<K> implements Iterator<Object> {
  public Iterator<Map.Entry<K, Object>> delegate;

  public LazyEntryIterator(Iterator<Map.Entry<K, Object>> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry entry = delegate.next();
    // Lazily parsed values are handed out wrapped in an entry view.
    if (entry.getValue() instanceof LazyValue) {
      // A new mx3 is made on every next call; other entries are returned as the same object.
      return new mx3<>(entry, null);
    }
    return entry;
  }

  @Override
  public final void remove() {
    delegate.remove();
  }
}
