/*
 * Wraps one task call so any Runnable executor can run it: create or the constructor captures the
 * controller, request, listener and session, and run passes all four unchanged to the static
 * TaskRunner.runTask.
 */
package app.core;

public final class ActionRunnable implements Runnable {
    public final SessionState session;
    public final TaskRunner controller;
    public final ResultListener listener;
    public final TransportContext request;

    public ActionRunnable(TaskRunner controller, TransportContext request, ResultListener listener,
            SessionState session) {
        this.controller = controller;
        this.request = request;
        this.listener = listener;
        this.session = session;
    }

    /**
     * Returns the plain Runnable type, so callers depend only on that interface.
     */
    public static Runnable create(
            TaskRunner controller, TransportContext request, ResultListener listener, SessionState session) {
        return new ActionRunnable(controller, request, listener, session);
    }

    @Override
    public void run() {
        TaskRunner.runTask(controller, request, listener, session);
    }
}
