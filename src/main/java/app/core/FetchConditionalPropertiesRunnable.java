/*
 * Asks the remote service for the conditional properties of appId and origin and converts the
 * reply to a list of Bundles. That list goes to resultCallback through the result sender in a
 * finally block. The callback therefore gets an empty list when there is no connection or a
 * RemoteException occurs.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class FetchConditionalPropertiesRunnable implements Runnable {

    /**
     * The {@link ServiceClient} instance used for making the service call.
     */
    public final ServiceClient service;

    /**
     * App id sent with origin in the remote query; both values are also logged on failure.
     */
    public final String appId;

    public final String origin;

    /**
     * Passed to the remote service when requesting the conditional properties.
     */
    public final AppInstanceIdListener listener;

    /**
     * Receives the fetched conditional properties.
     */
    public final ResultCallback3 resultCallback;

    public FetchConditionalPropertiesRunnable(ServiceClient serviceClient, String mobileApplicationId, String origin, AppInstanceIdListener listener, ResultCallback3 resultCallback) {
        this.service = serviceClient;
        this.appId = mobileApplicationId;
        this.origin = origin;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        // Starts empty, so the failure paths send an empty list rather than null.
        ArrayList<Bundle> result = new ArrayList<>();
        try {
            IRemoteService remoteServiceClient = ServiceClient.getRemoteService(service);
            if (remoteServiceClient == null) {
                service.getLogger().error().log("Failed to get conditional properties; not connected to service", appId, origin);
            } else {
                result = BundleConverter.toBundles(remoteServiceClient.getConditionalProperties(appId, origin, listener));
                // Reached only after both the remote call and the Bundle conversion have returned.
                ServiceClient.onRemoteCallCompleted(service);
            }
        } catch (RemoteException e) {
            service.getLogger().error().log("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            service.getResultSender().sendBundleList(resultCallback, result);
        }
    }
}
