/*
 * Wraps another Executor so each submitted task runs inside a SafeRunnable. Any Exception the task
 * throws is caught and passed to qa1.c instead of reaching the executing thread.
 */
package app.core;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    /** Runs the wrapped task and logs any exception instead of propagating it. */
    public static class SafeRunnable implements Runnable {

        public final Runnable delegate;

        public SafeRunnable(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Exception e) {
                qa1.c("Executor", "Background execution failure.", e);
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }
}
