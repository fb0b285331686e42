/*
 * Work item that asks the outer callbacks' service for the GMP app ID and hands it to the stored
 * callback; on failure it calls onFailure with null.
 */
package app.core;

public final class GmpAppIdTask extends ActivityCallbacks.ActivityStopBase {

    public final ActivityCallbacks outer;
    public final GmpAppIdCallback callback;

    public GmpAppIdTask(ActivityCallbacks activityCallbacks, GmpAppIdCallback gmpAppIdCallback) {
        activityCallbacks.super();
        outer = activityCallbacks;
        this.callback = gmpAppIdCallback;
    }

    @Override
    public final void requestAppId() {
        ActivityCallbacks.getService(outer).getGmpAppId(callback);
    }

    @Override
    public final void notifyFailure() {
        callback.onFailure(null);
    }
}
