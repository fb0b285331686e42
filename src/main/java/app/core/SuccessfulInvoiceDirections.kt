package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments

/** Where the success screen goes: the created invoice's PDF. */
object SuccessfulInvoiceDirections {

    fun showPdf(pdfArguments: PdfArguments): NavDirections = object : NavDirections {
        override val actionId = R.id.action_successfulInvoiceCreation_to_oszInvoicePdfFragment
        override val arguments = bundleOf("pdfArguments" to pdfArguments)
    }
}
