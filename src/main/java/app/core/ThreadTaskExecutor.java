/*
 * Abstract executor: runs tasks, reports the main thread, and posts tasks to it.
 */
package app.core;

public abstract class ThreadTaskExecutor {
    public abstract void execute(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
