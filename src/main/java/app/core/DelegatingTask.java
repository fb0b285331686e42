/*
 * Runnable that stores an owner, an input and a state callback, and on run hands all three to the
 * static TaskRunner2.runTask; create returns one typed as a plain Runnable.
 */
package app.core;

public final class DelegatingTask implements Runnable {
    public final TaskRunner2 owner;
    public final TaskInput data;
    public final ProcessState callbackInterface;

    public DelegatingTask(TaskRunner2 owner, TaskInput data, ProcessState callbackInterface) {
        this.owner = owner;
        this.data = data;
        this.callbackInterface = callbackInterface;
    }

    public static Runnable create(TaskRunner2 owner, TaskInput data, ProcessState callbackInterface) {
        return new DelegatingTask(owner, data, callbackInterface);
    }

    @Override
    public final void run() {
        TaskRunner2.runTask(this.owner, this.data, this.callbackInterface);
    }
}
