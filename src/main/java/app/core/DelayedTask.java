/*
 * Runnable that hands its owner and a timestamp captured at construction to the static
 * TimestampedService.handleTimestamp, so the work happens only when run is called.
 */
package app.core;

public final class DelayedTask implements Runnable {
    public final TimestampedService owner;
    public final long timestamp;

    public DelayedTask(TimestampedService owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TimestampedService.handleTimestamp(this.owner, this.timestamp);
    }
}
