package app.core

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The success screen's invoice: the one just created, whose id and number the summary stored in the
 * details, on the pad chosen there (its reference for the PDF).
 */
class SuccessfulInvoiceViewModel @Inject constructor() : ViewModel() {

    val summary = CreatedInvoice(
        CreateInvoiceState.details?.invoiceNumber.orEmpty(),
        CreateInvoiceState.details?.id.orEmpty(),
    )

    val reference: String? = CreateInvoiceState.details?.invoicePadId?.first

    /** The created invoice's number and the id the backend gave it. */
    class CreatedInvoice(val invoiceNumber: String, val customerCode: String)
}
