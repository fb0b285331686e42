/*
 * Adapts a Kotlin no-argument function to ScheduledTask so the scheduler can run it as a task.
 */
package app.core;

/**
 * task, which invokes a callback each time it runs
 */
public final class CallbackDelayTask extends ScheduledTask {

    public final kotlin.jvm.functions.Function0 callback;

    public CallbackDelayTask(kotlin.jvm.functions.Function0 callback, String name, boolean isDaemon,
                             String taskName, boolean variableControlled) {
        super(taskName, variableControlled);
        this.callback = callback;
    }

    @Override
    public long execute() {
        callback.invoke();
        // Returns -1 after every run, whatever the callback did.
        return -1L;
    }
}
