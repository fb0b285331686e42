/*
 * Completes a connection for a ServiceManager. While holding the manager's monitor, it clears the
 * connecting flag; then, unless the service is shut down, it logs and hands the remote connection
 * to onServiceConnected.
 */
package app.core;

public final class ServiceConnectAction implements Runnable {
    public final ServiceManager owner;
    public final IRemoteService connection;

    public ServiceConnectAction(ServiceManager serviceManager, IRemoteService remoteService) {
        this.owner = serviceManager;
        this.connection = remoteService;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            ServiceManager.setConnecting(this.owner, false);
            if (!this.owner.service.isShutdown()) {
                this.owner.service.getLogger().info().log("Connected to service");
                this.owner.service.onServiceConnected(this.connection);
            }
        }
    }
}
