/*
 * Tells whether an annulment confirmation status still waits for an approval step.
 */
@file:JvmName("AnnulmentsRequestKt")

package nav.gov.hu.icon.network.model.osa.annulment

/**
 * Only VERIFICATION_PENDING yields true; the when has no else, so a new status must be handled
 * here before it compiles.
 */
fun AnnulmentConfirmationStatus.isApprovalOperationNeeded() =
    when (this) {
        AnnulmentConfirmationStatus.NOT_VERIFIABLE,
        AnnulmentConfirmationStatus.VERIFICATION_DONE,
        AnnulmentConfirmationStatus.VERIFICATION_REJECTED,
        -> false
        AnnulmentConfirmationStatus.VERIFICATION_PENDING -> true
    }
