package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The PDF of an issued invoice, drawn by the backend from the stored invoice. */
class InvoicePdfViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    fun fetchInvoicePdf(invoicePadId: String, invoiceId: String): LiveData<Resource<EmptyResult>> =
        services.getInvoicePdf(invoicePadId, invoiceId)
}
