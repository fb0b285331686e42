/*
 * Forwards an activity's save-instance-state callback when execute() runs. It gets the service
 * through the holder's this$0, then passes the service the activity wrapped by ObjectWrapperUtil,
 * the bundle receiver and the inherited timestamp.
 */
package app.core;

import android.app.Activity;

public final class ActivityStateSaver extends ServiceClient.ActivityStopBase {

  public final ServiceClient.ActivityCallbackHolder callbacks;
  public final Activity activity;
  public final BundleReceiver stateBundle;

  public ActivityStateSaver(ServiceClient.ActivityCallbackHolder activityCallbackHolder,
                     Activity activity,
                     BundleReceiver stateBundle) {
    // The base type is an inner class of ServiceClient, so it has to be constructed on the
    // holder's enclosing instance.
    activityCallbackHolder.this$0.super();
    this.callbacks = activityCallbackHolder;
    this.activity = activity;
    this.stateBundle = stateBundle;
  }

  @Override
  public final void execute() {
    ServiceClient.getService(callbacks.this$0).onActivitySaveInstanceState(
        ObjectWrapperUtil.wrap(activity),
        stateBundle,
            this.timestamp);
  }

}
