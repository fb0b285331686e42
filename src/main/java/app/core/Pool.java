package app.core;

/** Supplier interface that defines an acquire/release mechanism for an object cache.*/
public interface Pool<T> {
  /** Acquires an object from the pool.*/
  T acquire();

  /** Releases an object to the pool. */
  boolean release(T instance);

  void releaseAll(T[] instances, int count);
}
