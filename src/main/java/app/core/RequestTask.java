/*
 * Runs one request through the owner's worker and reports the outcome to the owner's listener. A
 * request already cancelled gets only onCancelled and is never executed. A thrown Exception goes
 * to onFailure, and otherwise onSuccess receives the worker's response.
 */
package app.core;

public final class RequestTask implements Runnable {

    public final TaskOwner owner;
    public final Task2 request;

    public RequestTask(TaskOwner owner, Task2 request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.isCancelled()) {
            TaskOwner.getListener(owner).onCancelled();
            return;
        }
        Object response;
        try {
            response = TaskOwner.getWorker(owner).execute(request);
        } catch (TaskException taskException) {
            // When the TaskException wraps an Exception, the listener receives that underlying
            // cause. A null cause or a non-Exception cause passes the TaskException itself.
            if (taskException.getCause() instanceof Exception) {
                TaskOwner.getListener(owner).onFailure((Exception) taskException.getCause());
            } else {
                TaskOwner.getListener(owner).onFailure(taskException);
            }
            return;
        } catch (Exception exception) {
            TaskOwner.getListener(owner).onFailure(exception);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the listener is not reported
        // back to it as onFailure.
        TaskOwner.getListener(owner).onSuccess(response);
    }
}
