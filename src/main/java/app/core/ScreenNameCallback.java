/*
 * Activity-stop callback that asks the owner's service for the current screen name and delivers it
 * to the listener; on failure the listener receives null instead. The call owner.super() ties this
 * inner-class instance to owner.
 */
package app.core;

public final class ScreenNameCallback extends ActivityCallbacks.ActivityStopBase {
  public final ActivityCallbacks owner;
  public final ResultListener listener;

  public ScreenNameCallback(ActivityCallbacks owner, ResultListener listener) {
    owner.super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void reportScreenName() {
    ActivityCallbacks.getService(this.owner).getCurrentScreenName(this.listener);
  }

  @Override
  public final void onFailure() {
    this.listener.onResult(null);
  }
}
