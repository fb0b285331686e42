/*
 * Runnable that passes a measurement listener to the remote service held by a ServiceClient and
 * then tells the client the send succeeded. If no service is available it logs an error and
 * returns. A RemoteException is logged, and in that case onMeasurementSent is not called.
 */
package app.core;

import android.os.RemoteException;

public final class SetMeasurementEnabledTask implements Runnable {

    public final ServiceClient outer;
    public final MeasurementListener measurementListener;

    public SetMeasurementEnabledTask(ServiceClient serviceClient, MeasurementListener measurementListener) {
        this.outer = serviceClient;
        this.measurementListener = measurementListener;
    }

    @Override
    public final void run() {
        IRemoteService remote = ServiceClient.getService(outer);
        if (remote == null) {
            outer.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            remote.setMeasurementEnabled(measurementListener);
            ServiceClient.onMeasurementSent(outer);
        } catch (RemoteException e) {
            outer.getLogger().getErrorLogger().log("Failed to send measurementEnabled to the service", e);
        }
    }
}
