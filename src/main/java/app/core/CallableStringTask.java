/*
 * Adapts a String-returning Callable to the d superclass: f runs the callable and wraps any
 * exception it throws in a RuntimeException.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableStringTask extends com.google.android.gms.common.d {
  public final Callable<String> callable;

  public CallableStringTask(Callable<String> callable) {
    super(false, null, null);
    this.callable = callable;
  }

  @Override
  public final String f() {
    try {
      return callable.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
