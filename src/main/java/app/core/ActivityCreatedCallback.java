/*
 * Deferred task that reports an activity's creation to the callbacks object of the outer
 * ActivityCallbacks instance. It passes the wrapped activity, a trimmed copy of the saved-state
 * extras and the timestamp inherited from ActivityStopBase.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityCallbacks.ActivityStopBase {

    public final ActivityCallbacks.ActivityCallbackHolder callbackHolder;
    public final Bundle extras;
    public final Activity activity;

    public ActivityCreatedCallback(ActivityCallbacks.ActivityCallbackHolder callbackHolder, Bundle extras, Activity activity) {
        // Qualified superclass constructor call, which binds the inner base class to the same
        // outer ActivityCallbacks instance the holder refers to.
        callbackHolder.outer.super();
        this.callbackHolder = callbackHolder;
        this.extras = extras;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Bundle bundle;
        // Null extras stay null. Otherwise a new bundle is always built, so a bundle without a
        // Bundle-valued screen service entry is passed on as empty, not as null.
        if (this.extras != null) {
            bundle = new Bundle();
            // Only the screen service entry is forwarded, and only when it is itself a Bundle.
            if (this.extras.containsKey("com.google.app_measurement.screen_service")) {
                Object screenService = this.extras.get("com.google.app_measurement.screen_service");
                if (screenService instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle)screenService);
                }
            }
        } else {
            bundle = null;
        }

        // The timestamp is the base-class field, not the time this method runs.
        ActivityCallbacks.getCallbacks(callbackHolder.outer).onActivityCreated(Wrappers.wrap(this.activity), bundle, this.timestamp);
    }
}
