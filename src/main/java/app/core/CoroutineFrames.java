package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineFrames {
    /**
     * This is an unchecked cast of the same object; the frame checks below only reject null.
     */
    public static final <T> Continuation2<T> asCompletion(Continuation2<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation2<T>) completion;
    }

    public static final void checkFrameSuspended(Continuation2<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void checkFrameResumed(Continuation2<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
