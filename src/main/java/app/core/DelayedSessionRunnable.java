/*
 * Captures a request together with its retry count, timestamp and force flag so that they can be
 * processed later. run first hands the request to owner.T, then calls sh4.b0 with the same values,
 * passing false in the fifth position.
 */
package app.core;

public final class DelayedSessionRunnable
implements Runnable {
    public final sh4 owner;
    public final dm3 request;
    public final int retryCount;
    public final long timestamp;
    public final boolean force;

    public DelayedSessionRunnable(sh4 owner, dm3 request, int retryCount, long timestamp, boolean force) {
        this.owner = owner;
        this.request = request;
        this.retryCount = retryCount;
        this.timestamp = timestamp;
        this.force = force;
    }

    @Override
    public final void run() {
        this.owner.T(this.request);
        sh4.b0(this.owner, this.request, this.retryCount, this.timestamp, false, this.force);
    }
}
