/*
 * Continuation that holds one configInternal value and, in then(), passes it with the previous
 * step's result to a static method, returning that method's Task2.
 */
package app.core;

public final class RemoteConfigFetchFunction implements Continuation {
  public final com.google.firebase.remoteconfig.internal.b.a configInternal;

  public RemoteConfigFetchFunction(com.google.firebase.remoteconfig.internal.b.a configInternal) {
    this.configInternal = configInternal;
  }

  @Override
  public Task2 then(Object result) {
    // The previous result must be of the expected type, or the cast throws ClassCastException.
    return com.google.firebase.remoteconfig.internal.b.n(configInternal, (com.google.firebase.remoteconfig.internal.a) result);
  }

  public static Continuation create(com.google.firebase.remoteconfig.internal.b.a configInternal) {
    return new RemoteConfigFetchFunction(configInternal);
  }
}
