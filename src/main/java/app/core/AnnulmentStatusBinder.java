/*
 * Maps each annulment verification status to a label, a tint color and an icon on a status field,
 * using a switch that calls setStatus once for each of the five handled values and then returns.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.osz.invoices.response.AnnulmentVerificationStatus;
import nav.gov.hu.icon.ui.widget.StatusField;

public final class AnnulmentStatusBinder {
    public static final void bindAnnulmentStatus(StatusField statusField, AnnulmentVerificationStatus annulmentStatus) {
        // The status field is null-checked under the name "<this>", so Kotlin callers use it as
        // the receiver of an extension call. Either argument being null throws before the switch
        // runs.
        Intrinsics.checkNotNullParameter(statusField, "<this>");
        Intrinsics.checkNotNullParameter(annulmentStatus, "annulmentStatus");
        switch (annulmentStatus) {
            case NOT_VERIFIABLE:
                statusField.setStatus(R.string.lbl_osz_annulment_verification_status_not_verifiable, R.color.colorWarning, R.drawable.ic_alert);
                return;
            case VERIFICATION_PENDING:
                statusField.setStatus(R.string.lbl_osz_annulment_verification_status_verification_pending, R.color.colorIconPrimary, R.drawable.ic_hourglass_empty);
                return;
            case VERIFICATION_DONE:
                statusField.setStatus(R.string.lbl_osz_annulment_verification_status_verification_done, R.color.colorSuccess, R.drawable.ic_check);
                return;
            case VERIFICATION_REJECTED:
                statusField.setStatus(R.string.lbl_osz_annulment_verification_status_verification_rejected, R.color.colorError, R.drawable.ic_clear);
                return;
            case PENDING_TIMEOUT:
                statusField.setStatus(R.string.lbl_osa_annulment_confirmation_pending_timeout, R.color.colorIconPrimary, R.drawable.ic_timer_sand_full);
                return;
            // Any other status leaves the field untouched, so whatever status it showed before
            // stays visible.
            default:
                return;
        }
    }
}
