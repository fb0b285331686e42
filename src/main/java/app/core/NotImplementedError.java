/*
 * Error carrying a required non-null message; the mask constructor substitutes a default message
 * when bit 0 is set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error stating that an operation is not implemented.
 */

public final class NotImplementedError extends Error {
    public NotImplementedError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public NotImplementedError(String str, int mask, EmptyMarker3 marker) {
        this((mask & 1) != 0 ? "An operation is not implemented." : str);
    }
}
