/*
 * Sends the current screen to a remote service when run, logging instead of throwing when the
 * service is absent or the call fails.
 */
package app.core;

import android.os.RemoteException;

public final class ScreenReportTask implements Runnable {
    public final ServiceClient owner;
    public final DispatchEvent screenInfo;

    public ScreenReportTask(ServiceClient owner, DispatchEvent screenInfo) {
        this.owner = owner;
        this.screenInfo = screenInfo;
    }

    @Override
    public final void run() {
        IRemoteService service = ServiceClient.getRemoteService(this.owner);
        if (service == null) {
            this.owner.log().error().write("Failed to send current screen to service");
            return;
        }
        try {
            if (this.screenInfo == null) {
                // With no screen info, id 0 and null name and class name are sent along with the
                // package name.
                service.setCurrentScreen(0, null, null, this.owner.getContext().getPackageName());
            } else {
                service.setCurrentScreen(this.screenInfo.id, this.screenInfo.name, this.screenInfo.className, this.owner.getContext().getPackageName());
            }
            // Reached only after the remote call returns without exception.
            ServiceClient.markServiceUsed(this.owner);
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown.
            this.owner.log().error().writeWithArg("Failed to send current screen to the service", e);
        }
    }
}
