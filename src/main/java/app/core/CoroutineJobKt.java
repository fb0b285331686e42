/*
 * Cancels the job stored in a JobContext under TaskSourceHolder.KEY, with an optional cause. If no
 * job is stored, the call does nothing.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CoroutineJobKt {
    public static final void cancelJob(JobContext receiver, CancellationException cancellationException) {
        TaskSourceHolder job = receiver.get(TaskSourceHolder.KEY);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, the cause is dropped and null is passed on
     * instead.
     */
    public static void cancelJob(JobContext receiver, CancellationException cancellationException, int i, Object obj) {
        CoroutineJobs.cancelJob(receiver, (i & 1) != 0 ? null : cancellationException);
    }
}
