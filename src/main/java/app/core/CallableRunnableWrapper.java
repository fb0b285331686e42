/*
 * Wraps a Callable or a Runnable, returning a replacement of the same type.
 */
package app.core;

import java.util.concurrent.Callable;

public interface CallableRunnableWrapper {
  <V> Callable<V> wrapCallable(Callable<V> callable);

  Runnable wrapRunnable(Runnable runnable);
}
