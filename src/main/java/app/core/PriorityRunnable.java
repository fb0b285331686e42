package app.core;

/**
 * Runnable that executes with background thread priority.
 */
public abstract class PriorityRunnable implements Runnable {
    @Override
    public final void run() {
        // Priority 10 is THREAD_PRIORITY_BACKGROUND; it stays set after doWork returns.
        android.os.Process.setThreadPriority(10);
        doWork();
    }

    public abstract void doWork();
}
