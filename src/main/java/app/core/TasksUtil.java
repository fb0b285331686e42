/*
 * Helpers for ds2 tasks: awaitTask registers an AwaitListener on the worker executor, waits on it,
 * and then reads the outcome. forResult and forException build a TaskSource that already holds a
 * value or an exception.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.core.ds2;

public final class TasksUtil {

    public static <ResultT> ResultT awaitTask(ds2<ResultT> task)
            throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNull(task, "Task must not be null");
        // When task.f() is already true the listener is skipped and the outcome is read at once.
        if (task.f()) {
            return TasksUtil.getResultOrThrow(task);
        }
        AwaitListener listener = new AwaitListener(null);
        TasksUtil.addCallbacks(task, listener);
        listener.await();
        return TasksUtil.getResultOrThrow(task);
    }

    public static <ResultT> ResultT getResultOrThrow(ds2<ResultT> task) throws ExecutionException {
        // If task.g() is false, the value from task.d() becomes the cause of an ExecutionException
        // instead of task.e() being returned.
        if (task.g()) {
            return task.e();
        }
        throw new ExecutionException(task.d());
    }

    public static void addCallbacks(ds2<?> task, AwaitListener listener) {
        // The same executor and listener go to both task.c and task.b.
        Executor executor = AppExecutors.workerExecutor;
        task.c(executor, listener);
        task.b(executor, listener);
    }

    public static <ResultT> ds2<ResultT> forResult(ResultT result) {
        TaskSource<ResultT> taskSource = new TaskSource<ResultT>();
        // The result is stored before the task is returned, so callers receive it already filled
        // in.
        taskSource.setResult(result);
        return taskSource;
    }

    public static <ResultT> ds2<ResultT> forException(Exception exception) {
        TaskSource<ResultT> taskSource = new TaskSource<ResultT>();
        taskSource.setException(exception);
        return taskSource;
    }

}
