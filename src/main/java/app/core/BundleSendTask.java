/*
 * Runnable that asks a remote service to bundle one event and passes the outcome to a callback.
 * run looks up the service through the client, sends the stored request and event name, and marks
 * the call completed. A missing service or a RemoteException is logged instead, and the delivery
 * in finally still runs, including after the early return.
 */
package app.core;

import android.os.RemoteException;

public final class BundleSendTask implements Runnable {
    public final ServiceClient event;
    public final QueryRequest connection;
    public final String eventName;
    public final ResultCallback3 callback;

    public BundleSendTask(ServiceClient client, QueryRequest request, String name, ResultCallback3 resultCallback) {
        this.event = client;
        this.connection = request;
        this.eventName = name;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        byte[] bundled = null;
        try {
            IRemoteService service = ServiceClient.getService(this.event);
            if (service == null) {
                this.event.getLog().error().log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            bundled = service.bundleEvent(this.connection, this.eventName);
            // Skipped when bundleEvent throws, so a failed remote call is never reported as
            // completed.
            ServiceClient.onCallCompleted(this.event);
        } catch (RemoteException e) {
            this.event.getLog().error().log("Failed to send event to the service to bundle", e);
        } finally {
            // the callback always receives a result, null when nothing was bundled
            this.event.getUtils().deliverResult(this.callback, bundled);
        }
    }
}
