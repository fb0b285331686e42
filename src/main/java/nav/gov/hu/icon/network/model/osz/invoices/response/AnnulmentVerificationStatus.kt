/*
 * Lists the verification states of a technical annulment, and each constant overrides the ItemKind
 * stringRes property to give its own display label resource.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class AnnulmentVerificationStatus : ItemKind {
    NOT_VERIFIABLE {
        override val stringRes get(): Int = R.string.lbl_osz_annulment_verification_status_not_verifiable
    },
    VERIFICATION_PENDING {
        override val stringRes get(): Int =
            R.string.lbl_osz_annulment_verification_status_verification_pending
    },
    VERIFICATION_DONE {
        override val stringRes get(): Int = R.string.lbl_osz_annulment_verification_status_verification_done
    },
    VERIFICATION_REJECTED {
        override val stringRes get(): Int =
            R.string.lbl_osz_annulment_verification_status_verification_rejected
    },
    /**
     * Takes its label from an annulment confirmation resource rather than a verification one.
     */
    PENDING_TIMEOUT {
        override val stringRes get(): Int = R.string.lbl_osa_annulment_confirmation_pending_timeout
    },
    ;

    /**
     * Because this is abstract, every constant must supply its own resource, and a new constant
     * without one will not compile.
     */
    abstract override val stringRes: Int
}
