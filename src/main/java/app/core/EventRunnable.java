/*
 * Captures a dm3 event and its arguments so they can be handed to sh4 later, on whichever thread
 * runs it.
 */
package app.core;

/**
 * Applies the stored dm3 and values to sh4 when run.
 */
public final class EventRunnable implements Runnable {
    public final sh4 service;

    public final dm3 event;

    public final long timestamp;

    public final int source;

    public final long duration;

    public final boolean persist;

    public EventRunnable(sh4 service, dm3 event, long timestamp, int source, long duration, boolean persist) {
        this.service = service;
        this.event = event;
        this.timestamp = timestamp;
        this.source = source;
        this.duration = duration;
        this.persist = persist;
    }

    @Override
    public final void run() {
        // Makes three calls on the same service in this order. Only b0 gets the source, duration
        // and persist values, with its fourth argument fixed to true.
        this.service.T(this.event);
        this.service.D(this.timestamp, false);
        sh4.b0(this.service, this.event, this.source, this.duration, true, this.persist);
    }
}
