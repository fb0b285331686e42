package app.core;

import android.os.Handler;

/**
 * DelayedTask2 scheduling
 */
public abstract class DelayedTask2 {

    public final Measurement measurement;
    public final Runnable task;
    /**
     * Zero means nothing is scheduled. Otherwise it holds the clock time of the last successful
     * post request.
     */
    public volatile long scheduledTime;

    public DelayedTask2(Measurement measurement) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.task = new SessionResetTask(this, measurement);
    }

    /**
     * Whether the DelayedTask2 is set to run.
     * @return true if the delayed task is scheduled.
     */
    public final boolean isScheduled() {
        return scheduledTime != 0;
    }

    /**
     * Cancels all subsequent posts.
     */
    public final void cancel() {
        scheduledTime = 0;
        getHandler().removeCallbacks(task);
    }

    /**
     * Runs the DelayedTask2.
     */
    public abstract void execute();

    /**
     * Schedules the DelayedTask2.
     *
     * @param delayInMillis The delay, in milliseconds, after which the DelayedTask2 will run. Should be positive or zero. If a
     * negative value for delay is passed, will exit early and will not schedule.
     * If a DelayedTask2 is already scheduled for later execution, it is reset
     * to run at the new time.
     */
    public final void postDelayed(long delayInMillis) {
        // Cancelling first means an earlier post never runs. A negative delay therefore leaves the
        // task cancelled.
        cancel();
        if (delayInMillis < 0) {
            return;
        }
        scheduledTime = measurement.getClock().currentTimeMillis();
        if (!getHandler().postDelayed(task, delayInMillis)) {
            measurement.getLogger().error().logWithValue("Failed to schedule delayed post. time", delayInMillis);
        }
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // Lazily creates one main-looper handler shared by every instance. The volatile field lets
        // other threads see it once it is published.
        synchronized (DelayedTask2.class) {
            if (mainHandler == null) {
                mainHandler = new MainLooperHandler(measurement.getContext().getMainLooper());
            }
            return mainHandler;
        }
    }

    public static volatile Handler mainHandler;

    /**
     * Clears the scheduled time of the given task.
     */
    public static long resetScheduled(DelayedTask2 task2, long ms) {
        // Always returns 0.
        task2.scheduledTime = 0L;
        return 0L;
    }
}
