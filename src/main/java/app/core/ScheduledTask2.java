/*
 * Wraps a Runnable as a DelayedRunnable. run executes it and calls callback.onFinished even when
 * block throws, and toString shows class, identity hash, delay and callback.
 */
package app.core;

public final class ScheduledTask2 extends DelayedRunnable {

    public final Runnable block;

    public ScheduledTask2(Runnable block, long delayMillis, TaskCallback callback) {
        super(delayMillis, callback);
        this.block = block;
    }

    @Override
    public void run() {
        try {
            block.run();
        } finally {
            this.callback.onFinished();
        }
    }

    @Override
    public String toString() {
        return "Task[" + ObjectDescriptions.getSimpleClassName(block) + "@" + ObjectDescriptions.getIdentityHashHex(block) + ", " +
                delayMillis + ", " + callback + "]";
    }
}
