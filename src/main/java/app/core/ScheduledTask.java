package app.core;

import okhttp3.internal.concurrent.TaskQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Task that can be scheduled on a {@link TaskQueue}.
 */
public abstract class ScheduledTask {

    public final String name;
    public final boolean daemon;

    /** The queue on which this task is scheduled, or null if it is not yet scheduled. */
    public TaskQueue queue;

    /** Starts at -1 until a value is set. */
    public long executeTime;

    /** Runs the task. */
    public abstract long execute();

    /**
     * @param name The name of the task, also returned by {@link #toString()}
     */
    public ScheduledTask(@NonNull String name, boolean daemon) {
        // The name is also the toString result.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.daemon = daemon;
        this.executeTime = -1L;
    }


    public final boolean isDaemon() {
        return this.daemon;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    /**
     * Returns executeTime, which is -1 until setSequenceNumber is called.
     */
    public final long getSequenceNumber() {
        return this.executeTime;
    }

    @Nullable
    public final TaskQueue getQueue() {
        return this.queue;
    }

    /**
     * A task belongs to one queue at most. Setting the same queue again does nothing, while a
     * different queue throws IllegalStateException. This method cannot clear the queue.
     */
    public final void setQueue(@NonNull TaskQueue queue) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        if (this.queue == queue) {
            return;
        } else {
            boolean notQueued = this.queue == null;
            if (!notQueued) {
                String message = "task is in multiple queues".toString();
                throw new IllegalStateException(message);
            } else {
                this.queue = queue;
            }
        }
    }

    /**
     * No check is made: any value, including -1, is stored as given.
     */
    public final void setSequenceNumber(long executeTime) {
        this.executeTime = executeTime;
    }

    @NonNull
    @Override
    public String toString() {
        return this.name;
    }


}
