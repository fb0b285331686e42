/*
 * Gives components access to a MeasurementHost's managers and stores; each getter asks the host
 * again on every call, with nothing cached here.
 */
package app.core;

public class ManagerAccessor extends ComponentBase {
    public final MeasurementHost host;

    public ManagerAccessor(MeasurementHost hostView) {
        // The superclass is built from the host's runtime, so a null host throws before the field
        // is set.
        super(hostView.getRuntime());
        com.google.android.gms.common.internal.Preconditions.checkNotNull(hostView);
        this.host = hostView;
    }

    public TaskManager getTaskManager() {
        return this.host.getTaskManager();
    }

    public SessionStore getSessionStore() {
        return this.host.getSessionStore();
    }

    public ConfigStore getConfigStore() {
        return this.host.getConfigStore();
    }

    public SchedulerStore getSchedulerStore() {
        return this.host.getSchedulerStore();
    }

    public AppCache getAppCache() {
        return this.host.getAppCache();
    }
}
