/*
 * Suppression strategy that requires both throwables to be non-null and then attaches the
 * exception to the cause with Throwable.addSuppressed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressionStrategy extends ExceptionSuppressor {
    public ThrowableSuppressionStrategy() {
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }
}
