/*
 * Task bound to an ActivityCallbacks instance; run fetches that instance's service and passes the
 * captured Bundle, together with the timestamp in scope, to setConditionalUserProperty.
 */
package app.core;

import android.os.Bundle;

public final class SetUserPropertyTask extends ActivityCallbacks.ActivityStopBase {
    public final Bundle bundle;
    public final ActivityCallbacks owner;

    public SetUserPropertyTask(ActivityCallbacks activityCallbacks, Bundle bundle2) {
        activityCallbacks.super();
        this.owner = activityCallbacks;
        this.bundle = bundle2;
    }

    @Override
    public final void run() {
        ActivityCallbacks.getService(this.owner).setConditionalUserProperty(this.bundle, timestamp);
    }
}
