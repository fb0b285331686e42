package nav.gov.hu.icon.ui.main.createInvoice

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

/**
 * NONE labels the unset state; all drops it, so choosers offer only HU, EN and DE, in
 * declaration order.
 */
enum class InvoicePdfLanguage : ItemKind {
    NONE {
        override val stringRes get(): Int = R.string.templates_none
    },
    HU {
        override val stringRes get(): Int = R.string.lbl_invoice_pdf_language_hu
    },
    EN {
        override val stringRes get(): Int = R.string.lbl_invoice_pdf_language_en
    },
    DE {
        override val stringRes get(): Int = R.string.lbl_invoice_pdf_language_de
    };

    companion object {
        val all: Array<InvoicePdfLanguage>
            get() = InvoicePdfLanguage.values().filter { it != InvoicePdfLanguage.NONE }.toTypedArray()
    }
}
