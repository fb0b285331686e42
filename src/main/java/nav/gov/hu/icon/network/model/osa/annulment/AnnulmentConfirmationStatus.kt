/*
 * Lists the verification states of an annulment confirmation, each mapping to a display string
 * resource through ItemKind's stringRes.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import hu.gov.nav.szamlazo.R
import app.core.ItemKind

enum class AnnulmentConfirmationStatus : ItemKind {
    NOT_VERIFIABLE {
        override val stringRes: Int
            get() = R.string.lbl_osa_annulment_confirmation_not_verifiable
    },
    VERIFICATION_PENDING {
        override val stringRes: Int
            get() = R.string.lbl_osa_annulment_confirmation_verification_pending
    },
    VERIFICATION_DONE {
        override val stringRes: Int
            get() = R.string.lbl_osa_annulment_confirmation_verification_done
    },
    VERIFICATION_REJECTED {
        override val stringRes: Int
            get() = R.string.lbl_osz_annulment_verification_status_verification_rejected
    };

    companion object {
        /**
         * Keeps declaration order, giving VERIFICATION_PENDING, VERIFICATION_DONE,
         * VERIFICATION_REJECTED; a fresh array is built on every call.
         */
        fun valuesWithoutNotVerifiable() = values().filter { it != NOT_VERIFIABLE }.toTypedArray()
    }
}
