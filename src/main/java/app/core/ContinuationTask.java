/*
 * Bridges a finished Task2 to a continuation that itself yields a Task2. When c is given the
 * finished task, a ContinuationRunnable carrying this object and that task is submitted to the
 * executor. Results and failures come back through a and b, which, like release, only forward to
 * the shared completion source's u, t and v.
 */
package app.core;

import java.util.concurrent.Executor;

import app.core.i75;
import app.core.l85;
import app.core.nm1;

public final class ContinuationTask<TResult, TContinuationResult> implements i75<TResult>,
    OnFailureListener2, nm1<TContinuationResult>, Resettable {
  public final Executor executor;
  public final Continuation3<TResult, Task2<TContinuationResult>> continuation;
  public final l85<TContinuationResult> completionSource;

  public ContinuationTask(Executor executor,
                          Continuation3<TResult, Task2<TContinuationResult>> continuation,
                          l85<TContinuationResult> completionSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }

  /**
   * These static accessors expose the continuation and completion source to code holding a raw
   * ContinuationTask.
   */
  public static Continuation3 getContinuation(ContinuationTask task) {
    return task.continuation;
  }

  public static l85 getCompletionSource(ContinuationTask task) {
    return task.completionSource;
  }

  @Override
  public final void a(TContinuationResult result) {
    completionSource.u(result);
  }

  @Override
  public final void b(Exception exception) {
    completionSource.t(exception);
  }

  @Override
  public final void c(Task2<TResult> task2) {
    executor.execute(new ContinuationRunnable(this, task2));
  }

  @Override
  public final void release() {
    completionSource.v();
  }
}
