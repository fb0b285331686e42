/*
 * Forwards an activity-stop event to the service that ActivityCallbacks.getService finds for the
 * holder's outer object, passing the wrapped activity and the timestamp field inherited from the
 * base class.
 */
package app.core;

import android.app.Activity;

public final class ActivityStopCallback extends ActivityCallbacks.ActivityStopBase {

    public final ActivityCallbacks.ActivityCallbackHolder callbacks;
    public final Activity activity;

    public ActivityStopCallback(ActivityCallbacks.ActivityCallbackHolder callbacks, Activity activity) {
        // the base class is inner to the holder's enclosing instance
        callbacks.outer.super();
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void onActivityStopped2() {
        // The service is looked up again on every stop rather than kept in a field.
        ActivityCallbacks.getService(callbacks.outer)
                .onActivityStopped(ObjectWrapperUtil.wrap(activity), timestamp);
    }
}
