/*
 * Coroutine continuation base that keeps its context and lazily caches the intercepted form of
 * itself. intercepted() asks the context's ContinuationInterceptor once and stores the answer. h()
 * hands that cached continuation back to the interceptor through c and then fills the slot with
 * CompletedContinuation.a.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continuation that caches its intercepted form and releases it when done.
 */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    public transient Continuation<Object> intercepted;
    public final CoroutineContext context;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    public ContinuationImpl(Continuation<Object> completion) {
        // Inherits the completion's context; a null completion leaves context null, so b() then
        // fails its null check.
        this(completion, completion != null ? completion.b() : null);
    }

    @Override
    public CoroutineContext b() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = this.b().get(ContinuationInterceptor.e);
            // With no interceptor, or one that returns null, the continuation itself is cached, so
            // later calls skip the lookup.
            if (interceptor == null || (intercepted = interceptor.g(this)) == null) {
                intercepted = this;
            }

            this.intercepted = intercepted;
        }

        return intercepted;
    }

    @Override
    public void h() {
        Continuation<Object> intercepted = this.intercepted;
        // Only a continuation that the interceptor produced is handed back; when the cache holds
        // this or nothing, nothing is released.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = this.b().get(ContinuationInterceptor.e);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).c(intercepted);
        }

        // Because the field is no longer null, a later intercepted() returns this marker instead
        // of consulting the interceptor again.
        this.intercepted = CompletedContinuation.a;
    }
}
