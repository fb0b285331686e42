/*
 * Captures a host, a name and a delay at construction, and on run passes all three to the static
 * Host.runDeferred call.
 */
package app.core;

public final class DeferredAction implements Runnable {
    public final Host host;
    public final String name;
    public final long delayMillis;

    public DeferredAction(Host host, String name, long delayMillis) {
        this.host = host;
        this.name = name;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        Host.runDeferred(this.host, this.name, this.delayMillis);
    }
}
