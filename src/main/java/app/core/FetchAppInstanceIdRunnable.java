/*
 * Fetches the app instance id from the remote service and reports the outcome to resultCallback
 * through the result sender in a finally block, so every path reaches the callback. When consent
 * checks are on and analytics storage consent is flagged but not granted, it clears the stored id
 * instead of asking. Otherwise, a non-null id returned by the remote service is saved in both the
 * identity store and the persisted state.
 */
package app.core;

import android.os.RemoteException;

public final class FetchAppInstanceIdRunnable implements Runnable {

    /**
     * The {@link ServiceClient} instance that performs the app instance id request.
     */
    public final ServiceClient service;

    /**
     * Passed to the remote service when requesting the app instance id.
     */
    public final AppInstanceIdListener listener;

    /**
     * Receives the app instance id, or {@code null} when none was obtained.
     */
    public final ResultCallback3 resultCallback;

    public FetchAppInstanceIdRunnable(ServiceClient serviceClient, AppInstanceIdListener listener, ResultCallback3 resultCallback) {
        this.service = serviceClient;
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        // Stays null on consent denial, on a missing connection or on RemoteException, and that
        // null is what the callback receives.
        String appInstanceId = null;
        try {
            try {
                if (ConsentUtils.isConsentEnabled()) {
                    // Clears the id in both the identity store and the persisted state, so neither
                    // one keeps an earlier id.
                    if (service.getConfig().isEnabled(AnalyticsFlags.ANALYTICS_STORAGE_CONSENT) && !service.getPersistedState().getConsentSettings().isAnalyticsStorageGranted()) {
                        service.getLogger().info().log("Analytics storage consent denied; will not get app instance id");
                        service.getIdentityStore().setAppInstanceId(null);
                        service.getPersistedState().appInstanceId.set(null);
                        return;
                    }
                }
                IRemoteService remoteService = ServiceClient.getRemoteService(service);
                if (remoteService == null) {
                    service.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                appInstanceId = remoteService.getAppInstanceId(listener);
                // A null reply leaves the previously stored ids as they were.
                if (appInstanceId != null) {
                    service.getIdentityStore().setAppInstanceId(appInstanceId);
                    service.getPersistedState().appInstanceId.set(appInstanceId);
                }
                // Runs only after the remote call returned without a RemoteException.
                ServiceClient.onRemoteCallCompleted(service);
            } catch (RemoteException e) {
                service.getLogger().error().log("Failed to get app instance id", e);
            }

        } finally {
            service.getResultSender().sendString(resultCallback, appInstanceId);
        }
    }
}
