package nav.gov.hu.icon.ui.main.osz_invoices.details

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Navigation payload: the two IDs pick the PDF, and the invoice number names the shared file.
 */
@Keep
data class PdfArguments(
    val invoicePadId: String,
    val invoiceId: String,
    val invoiceNumber: String,
) : Serializable
