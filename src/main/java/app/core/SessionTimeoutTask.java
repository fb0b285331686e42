/*
 * Runnable that saves a session timeout in the owner's preferences and logs it verbosely; it
 * carries the value so it can be posted and applied later.
 */
package app.core;

public final class SessionTimeoutTask implements Runnable {

    public final MeasurementService owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(final MeasurementService owner, final long timeoutMillis) {
        super();
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        final MeasurementService service = this.owner;
        // The value is saved before the log line is written.
        service.preferences().sessionTimeout.set(this.timeoutMillis);
        service.logger().verbose().log("Session timeout duration set", this.timeoutMillis);
    }
}
