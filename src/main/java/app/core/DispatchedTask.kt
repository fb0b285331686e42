package app.core

/**
 * Dispatches this task using the given [mode].
 */
internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    if (ASSERTIONS_ENABLED && mode == -1) throw AssertionError() // invalid mode for dispatch
    val delegate = this.delegate
    // Mode 4 skips the dispatcher and resumes in the caller's thread.
    val undispatched = mode == 4
    // The direct path is taken only when both modes agree on cancellability; otherwise the result
    // is delivered through resume.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Task and Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // No dispatch is needed, so the task runs through the thread's unconfined event loop.
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

@Suppress("INVISIBLE_MEMBER", "UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // This resume is never cancellable. The result is always delivered to delegate continuation.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    when {
        undispatched -> {
            val dc = delegate as DispatchedContinuation<T>
            val context = dc.context
            // The delegate's thread context is installed for the call and restored in finally,
            // even when resumeWith throws.
            val oldValue = updateThreadContext(context, dc.countOrElement)
            try {
                dc.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> delegate.resumeWith(result)
    }
}

@Suppress("INVISIBLE_MEMBER")
internal fun <T> DispatchedTask<T>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // schedule unconfined restart into the local event loop queue
        eventLoop.dispatchUnconfined(this)
    } else {
        // The use count is raised before running and lowered in finally, so it stays balanced when
        // the task or a drained event throws.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, undispatched = true)
            // Queued unconfined events are drained until none remain.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            // Handle all exceptions
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

/**
 * Modes 1 and 2 are cancellable; only mode 2 counts as dispatched.
 */
internal val Int.isCancellableMode get() = this == 1 || this == 2
internal val Int.isDispatchedMode get() = this == 2
