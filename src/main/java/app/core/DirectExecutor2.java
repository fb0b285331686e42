package app.core;

import java.util.concurrent.Executor;

/**
 * Executor that runs a task on the current calling thread.
 */
public final class DirectExecutor2 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        // Runs synchronously; exceptions from the task reach the caller of execute.
        runnable.run();
    }
}
