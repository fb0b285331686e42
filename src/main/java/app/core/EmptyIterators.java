/*
 * Hands out one shared iterator and one shared iterable; emptyIterable casts the shared iterable
 * to the caller's element type without checking.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterators {

  public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

  public static <T> Iterable<T> emptyIterable() {
    return (Iterable<T>) EMPTY_ITERABLE;
  }

  public static Iterator emptyIterator() {
    return EMPTY_ITERATOR;
  }
}
