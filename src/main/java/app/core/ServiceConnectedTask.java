/*
 * Runnable that records a newly connected remote service. While holding the manager's lock, it
 * clears the connecting flag and then, only if the client is not already connected, logs the
 * connection and installs the service.
 */
package app.core;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceManager owner;
    public final IRemoteService service;

    public ServiceConnectedTask(ServiceManager owner, IRemoteService service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            ServiceManager.setConnecting(this.owner, false);
            if (!this.owner.client.isConnected()) {
                this.owner.client.getLog().verbose().log("Connected to remote service");
                this.owner.client.setService(this.service);
            }
        }
    }
}
