/*
 * Task tied to an ActivityCallbacks client that, when run, sends a named user property to the
 * service got from that client. The value is wrapped with ObjectWrapperUtil and sent with the
 * origin, the overwrite flag and the inherited timestamp.
 */
package app.core;

public final class SetUserPropertyTask2 extends ActivityCallbacks.ActivityStopBase {
    public final ActivityCallbacks client;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean overwrite;

    public SetUserPropertyTask2(ActivityCallbacks clientTask, String origin, String name, Object value, boolean overwrite) {
        // The superclass is an inner class, so the client supplies its enclosing instance.
        clientTask.super();
        this.client = clientTask;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.overwrite = overwrite;
    }

    @Override
    public final void run() {
        ActivityCallbacks.getService(this.client).setUserProperty(this.origin, this.name, ObjectWrapperUtil.wrap(this.value), this.overwrite, this.timestamp);
    }
}
