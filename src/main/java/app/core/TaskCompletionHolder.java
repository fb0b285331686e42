package app.core;

/**
 * getTask returns the same source that every setter here completes, so callers observe exactly
 * what this holder sets.
 */
public final class TaskCompletionHolder<ResultT> {
    public final TaskSource<ResultT> taskSource = new TaskSource<>();

    /**
     * Returns the Task controlled by this holder.
     */
    public final Task<ResultT> getTask() {
        return this.taskSource;
    }

    /**
     * Sets the error of the Task.
     */
    public final void setException(Exception exception) {
        this.taskSource.setException(exception);
    }

    /**
     * Sets the result of the Task.
     */
    public final void setResult(ResultT result) {
        this.taskSource.setResult(result);
    }

    /**
     * Tries to set the error of the Task.
     */
    public final void trySetException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    /**
     * Tries to set the result of the Task.
     */
    public final void trySetResult(ResultT result) {
        this.taskSource.trySetResult(result);
    }
}
