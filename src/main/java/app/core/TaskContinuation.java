/*
 * Holds an executor, a bq2 continuation and an l85 task. When c is given a Task it hands a new
 * x15, built from this object and that Task, to the executor; d, b and a pass straight through to
 * the task's v, t and u, the latter two forwarding the exception or result.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final public class TaskContinuation<TResult, TContinuationResult> implements rl1, bm1, nm1<TContinuationResult>, i75<TResult> {
    public final Executor executor;

    public final bq2<TResult, TContinuationResult> continuation;

    public final l85<TContinuationResult> task;

    public TaskContinuation(Executor executor, bq2<TResult, TContinuationResult> continuation, l85<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    final public void d() {
        this.task.v();
    }

    @Override
    final public void b(Exception e) {
        this.task.t(e);
    }

    @Override
    final public void a(TContinuationResult result) {
        this.task.u(result);
    }

    @Override
    final public void c(Task<TResult> task) {
        this.executor.execute(new x15(this, task));
    }

    public static bq2 getContinuation(TaskContinuation taskContinuation) {
        return taskContinuation.continuation;
    }

}
