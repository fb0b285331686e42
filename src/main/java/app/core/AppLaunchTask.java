/*
 * Sends one app-launch event to the remote service that its owner ServiceClient provides. If no
 * service is available, the event is dropped and an error is logged. Otherwise it sends the
 * launch, updates the owner's store, sends pending data along with the event, and notifies the
 * owner. A RemoteException skips the remaining steps and is only logged.
 */
package app.core;

import android.os.RemoteException;

public final class AppLaunchTask implements Runnable {
  public final LaunchData launchEvent;
  public final ServiceClient owner;

  public AppLaunchTask(ServiceClient owner, LaunchData launchEvent) {
    this.owner = owner;
    this.launchEvent = launchEvent;
  }

  @Override
  public final void run() {
    IRemoteService s = ServiceClient.getService(this.owner);
    if (s == null) {
      this.owner.getLogger().error().log("Discarding data. Failed to send app launch");
      return;
    }
    try {
      s.sendAppLaunch(this.launchEvent);
      this.owner.getStore().update();
      this.owner.sendPending(s, null, this.launchEvent);
      ServiceClient.onAppLaunchSent(this.owner);
    } catch (RemoteException e) {
      this.owner.getLogger().error().logWithArg("Failed to send app launch to the service", e);
    }
  }
}
