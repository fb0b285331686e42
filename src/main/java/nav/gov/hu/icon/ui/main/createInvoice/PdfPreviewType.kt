/*
 * PDF page sizes for the invoice preview, each paired with the share action used for that size.
 */
package nav.gov.hu.icon.ui.main.createInvoice

import androidx.annotation.Keep
import app.core.InvoiceAction
import app.core.ItemKind
import hu.gov.nav.szamlazo.R

@Keep
enum class PdfPreviewType(val shareAction: InvoiceAction) : ItemKind {
    PDF_A4(InvoiceAction.INVOICE_SHARE_A4) {
        override val stringRes: Int
            get() = R.string.lbl_pdf_preview_size_a4
    },
    PDF_80MM(InvoiceAction.INVOICE_SHARE_80MM) {
        override val stringRes: Int
            get() = R.string.lbl_pdf_preview_size_80_mm
    };
}
