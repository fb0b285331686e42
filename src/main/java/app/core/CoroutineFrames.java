/*
 * Null-checking helpers for coroutine continuations: asCompletion rejects a null completion and
 * returns that same object cast to the caller's type, and the two frame checks only reject a null
 * frame.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class CoroutineFrames {
    public static final <T> Continuation<T> asCompletion(Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<T>) completion;
    }

    public static final void checkFrameSuspended(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void checkFrameResumed(Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
