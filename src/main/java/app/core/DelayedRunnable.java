/*
 * Base for runnables that carry a delay in milliseconds and a TaskCallback. The no-argument form
 * uses delay 0 and NoOpZeroSize.INSTANCE.
 */
package app.core;

public abstract class DelayedRunnable implements Runnable {
    public long delayMillis;
    public TaskCallback callback;

    public DelayedRunnable(long delayMillis, TaskCallback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    public DelayedRunnable() {
        this(0, NoOpZeroSize.INSTANCE);
    }
}
