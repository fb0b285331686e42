/*
 * Holds a target and listener and calls TaskRunner2.runDeferred with them only when run executes,
 * so the call can be passed to any executor.
 */
package app.core;

public final class DeferredCallRunnable implements Runnable {
  public final Callback2 listener;
  public final TaskRunner2 target;

  public DeferredCallRunnable(TaskRunner2 target, Callback2 listener) {
    this.target = target;
    this.listener = listener;
  }

  public static Runnable create(TaskRunner2 target, Callback2 listener) {
    return new DeferredCallRunnable(target, listener);
  }

  @Override
  public void run() {
    TaskRunner2.runDeferred(target, listener);
  }
}
