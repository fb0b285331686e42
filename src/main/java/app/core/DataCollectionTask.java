package app.core;

public final class DataCollectionTask extends ActivityCallbacks.StopBase {

    /**
     * The owner of this task.
     */
    public final ActivityCallbacks owner;

    /**
     * A flag indicating whether data collection is enabled.
     */
    public final boolean enabled;

    public DataCollectionTask(ActivityCallbacks activityCallbacks, boolean enabled) {
        // ActivityCallbacks is the enclosing class, so the outer instance is bound explicitly
        // here.
        activityCallbacks.super();
        this.owner = activityCallbacks;
        this.enabled = enabled;
    }


    @Override
    public final void execute() {
        // Applies the flag captured at construction.
        ActivityCallbacks.getService(this.owner).setDataCollectionEnabled(this.enabled);
    }
}
