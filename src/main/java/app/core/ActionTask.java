/*
 * A DelayedTask2 bound to a ServiceClient; execute passes that stored client to the static
 * ServiceClient.runTask.
 */
package app.core;

public final class ActionTask extends DelayedTask2 {
    public final ServiceClient owner;

    public ActionTask(ServiceClient serviceClient, TaskHost host) {
        super(host);
        this.owner = serviceClient;
    }

    @Override
    public final void execute() {
        ServiceClient.runTask(this.owner);
    }
}
