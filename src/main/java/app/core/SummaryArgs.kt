package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/** The success screen's arguments as the summary sends them: the invoice's PDF type. */
class SummaryArgs(val pdfPreviewType: PdfPreviewType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryArgs =
            SummaryArgs(bundle.getSerializable("pdfPreviewType") as? PdfPreviewType ?: PdfPreviewType.PDF_A4)
    }
}
