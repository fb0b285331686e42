package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments

/** The issued invoice's PDF screen's arguments as the details send them: the pad, the invoice and its number. */
class OszInvoicePdfFragmentArgs(val pdfArguments: PdfArguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OszInvoicePdfFragmentArgs =
            OszInvoicePdfFragmentArgs(bundle.getSerializable("pdfArguments") as PdfArguments)
    }
}
