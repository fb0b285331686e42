package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/** The PDF preview's arguments as the summary sends them: the chosen pad and the PDF type. */
class PdfPreviewArgs(val invoicePadId: String, val previewType: PdfPreviewType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfPreviewArgs = PdfPreviewArgs(
            bundle.getString("invoicePadId").orEmpty(),
            bundle.getSerializable("pdfPreviewType") as? PdfPreviewType ?: PdfPreviewType.PDF_A4
        )
    }
}
