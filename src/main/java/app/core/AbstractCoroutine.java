package app.core;

/**
 * Base class for coroutines: a job that is also the continuation of its own body
 * and completes with a result of type {@code T}.
 */
public abstract class AbstractCoroutine<T> extends JobBase implements Continuation2<T>, ContextScope {

    /** Context of the parent coroutine. */
    public final DisposableBag parentContext;

    /** Context of this coroutine: the parent context plus this coroutine. */
    public final DisposableBag context;

    /**
     * Initializes a new coroutine instance.
     *
     * @param parentContext the context of the parent coroutine.
     * @param active initial state handed to the job.
     */
    public AbstractCoroutine(DisposableBag parentContext, boolean active) {
        super(active);
        this.parentContext = parentContext;
        this.context = parentContext.plus(this);
    }

    // Prefixes the coroutine name in quotes when the context has one
    @Override
    public String nameString() {
        String coroutineName = CoroutineNames.nameOf(context);
        if (coroutineName == null) {
            return super.nameString();
        } else {
            return '\"' + coroutineName + "\":" + super.nameString();
        }
    }

    @Override
    public String cancellationMessage() {
        return DebugNames.simpleName(this) + " was cancelled";
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void handleCompletionException(Throwable cause) {
        CoroutineExceptions.handle(context, cause);
    }

    /**
     * Returns a context of this coroutine.
     */
    @Override
    public final DisposableBag getContext() {
        return context;
    }

    @Override
    public final void onCompletion(Object state) {
        if (state instanceof FailedState) {
            FailedState exceptionally = (FailedState) state;
            onCompletedExceptionally(exceptionally.cause, exceptionally.isHandled());
        } else {
            T typedState = (T)state;
            onCompletedValue(typedState);
        }
    }

    @Override
    public final void onStartInternal() {
        onStart();
    }

    @Override
    public final void resumeWith(Object state) {
        Object result = makeCompleting(CompletionStates.toState(state, null, 1, null));
        if (result == JobStates.WAITING_FOR_CHILDREN) return;
        afterResume(result);
    }

    @Override
    public DisposableBag getCoroutineContext() {
        return context;
    }

    public void afterResume(Object state) {
        afterCompletion(state);
    }

    /**
     * Attaches this coroutine to the job found in the parent context.
     */
    public final void cancelParentJob() {
        initParentJob(
            parentContext.get(TaskSourceHolder.KEY)
        );
    }

    public final <R> void start(
            kotlinx.coroutines.a start,
            R receiver,
            SuspendBlock<? super R, ? super Continuation2<? super T>, ? extends Object> block) {
        cancelParentJob();
        start.invoke(block, receiver, this);
    }

    /**
     * Processes successful completion.
     */
    public void onCompletedValue(T value) {}

    /**
     * Processes exceptional completion with the given cause.
     */
    public void onCompletedExceptionally(Throwable throwable, boolean exceptionally) {}

    public void onStart() {}
}
