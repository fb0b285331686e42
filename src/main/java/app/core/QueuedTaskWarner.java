/*
 * When run, logs a warning through the service client's log saying that tasks have been queued for
 * a long time.
 */
package app.core;

public final class QueuedTaskWarner extends DelayedTask2 {

    public final ServiceClient app;

    public QueuedTaskWarner(ServiceClient serviceClient, ComponentContext handler) {
        super(handler);
        app = serviceClient;
    }

    @Override
    public final void execute() {
        app.getLog().warning().log("Tasks have been queued for a long time");
    }

}
