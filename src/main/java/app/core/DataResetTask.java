/*
 * Runnable that asks the remote service to reset data for the stored ClientInfo. It logs instead
 * of throwing when no service is available or the call fails.
 */
package app.core;

import android.os.RemoteException;

public final class DataResetTask implements Runnable {
    public final ServiceClient client;
    public final ClientInfo callback;

    public DataResetTask(ServiceClient serviceClient, ClientInfo clientInfo) {
        this.client = serviceClient;
        this.callback = clientInfo;
    }

    @Override
    public final void run() {
        IRemoteService service;
        service = ServiceClient.getService(this.client);
        if (service == null) {
            this.client.logger().error().log("Failed to reset data on the service: not connected to service");
            // Returning here skips afterServiceCall, which runs only once a service was found,
            // even when the call then threw.
            return;
        }
        try {
            service.resetData(this.callback);
        } catch (RemoteException e) {
            this.client.logger().error().log("Failed to reset data on the service: remote exception", e);
        }
        ServiceClient.afterServiceCall(this.client);
    }
}
