/*
 * Deferred task run through ActivityCallbacks that sends one health-data entry to the owner's
 * service at a fixed level. Only the first value is forwarded; the other two wrapped arguments are
 * nulls.
 */
package app.core;

public final class LogHealthDataTask extends ActivityCallbacks.ActivityStopBase {
    public final ActivityCallbacks owner;
    public final int level;
    public final String message;
    public final Object value;

    public LogHealthDataTask(ActivityCallbacks owner, boolean z, int requestedLevel, String message, Object value, Object secondValue, Object thirdValue) {
        // The superclass is an inner class of ActivityCallbacks, so it is constructed through the
        // owner instance, with false passed to ActivityStopBase.
        owner.super(false);
        this.owner = owner;
        // the level is always 5, whatever is passed in
        this.level = 5;
        this.message = message;
        this.value = value;
    }

    @Override
    public final void execute() {
        ActivityCallbacks.getService(this.owner).logHealthData(this.level, this.message, ObjectWrapperUtil.wrap(this.value), ObjectWrapperUtil.wrap(null), ObjectWrapperUtil.wrap(null));
    }
}
