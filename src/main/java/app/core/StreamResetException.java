/*
 * I/O exception carrying the HTTP/2 error code with which a stream was reset; the code also
 * appears in the message.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class StreamResetException extends IOException {

    @NotNull
    public final ErrorCode errorCode;

    public StreamResetException(@NotNull ErrorCode errorCode) {
        // The superclass call has to come first, so the message is built before the null check,
        // and a null code still throws.
        super("stream was reset: " + errorCode);
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
