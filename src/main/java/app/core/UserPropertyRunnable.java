/*
 * Task that, when run, hands a user property payload and its metadata to a remote service. If no
 * remote service is available, it logs and drops the payload instead. The callback is withheld
 * from the dispatch when skipCallback is set.
 */
package app.core;

public final class UserPropertyRunnable implements Runnable {
    public final ServiceClient service;
    public final boolean skipCallback;
    public final UserPropertyData callback;
    public final ServiceMetadata metadata;

    public UserPropertyRunnable(ServiceClient service, boolean skipCallback, UserPropertyData callback,
            ServiceMetadata metadata) {
        this.service = service;
        this.skipCallback = skipCallback;
        this.callback = callback;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // When this is null, nothing is dispatched and afterDispatch is not called.
        IRemoteService remoteService = ServiceClient.getRemoteService(this.service);
        if (remoteService == null) {
            this.service.getLog().error().log("Discarding data. Failed to set user property");
            return;
        }
        // afterDispatch runs only after this dispatch returns normally.
        this.service.dispatch(remoteService, this.skipCallback ? null : this.callback, this.metadata);
        ServiceClient.afterDispatch(this.service);
    }
}
