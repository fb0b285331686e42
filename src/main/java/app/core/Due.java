package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A total due of the invoice summary: DueAmount for an invoice, CorrectionDue for a correction.
 */
public abstract class Due {
    public Due(DefaultConstructorMarker marker) {
    }
}
