/*
 * Adapts a TaskRunner2 to Runnable: run passes the held runner to the static TaskRunner2.execute,
 * and of is shorthand for the constructor.
 */
package app.core;

public final class RunnableHelper implements Runnable {
    public final TaskRunner2 taskRunner;

    public RunnableHelper(TaskRunner2 taskRunner2) {
        this.taskRunner = taskRunner2;
    }

    public static Runnable of(TaskRunner2 taskRunner2) {
        return new RunnableHelper(taskRunner2);
    }

    @Override
    public final void run() {
        TaskRunner2.execute(this.taskRunner);
    }
}
