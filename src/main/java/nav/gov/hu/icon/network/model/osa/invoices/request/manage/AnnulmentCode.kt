/*
 * Lists the annulment reasons, each tied to its own display label resource through ItemKind's
 * stringRes.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request.manage

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

/**
 * Each constant returns its label from its own stringRes getter, which is read again on every
 * access.
 */
enum class AnnulmentCode : ItemKind {
    ERRATIC_DATA {
        override val stringRes get() = R.string.lbl_annulment_code_erratic_data
    },

    ERRATIC_INVOICE_NUMBER {
        override val stringRes get() = R.string.lbl_annulment_code_erratic_invoice_number
    },

    ERRATIC_INVOICE_ISSUE_DATE {
        override val stringRes get() = R.string.lbl_annulment_code_erratic_invoice_issue_date
    },

    ERRATIC_ELECTRONIC_HASH_VALUE {
        override val stringRes get() = R.string.lbl_annulment_code_erratic_electronic_hash_value
    },

    ;
}
