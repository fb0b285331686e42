package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import javax.inject.Inject
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItemsResponse

/**
 * The invoices of one data exchange, with their results: load asks getInvoiceRequestItems for
 * the exchange's id, and items carries the answer.
 */
class InvoiceDataExchangeDetailsViewModel @Inject constructor(private val services: InvoiceApiService) : ViewModel() {

    private val invoiceRequestId = MutableLiveData<String>()

    val items: LiveData<Resource<InvoiceRequestItemsResponse>> =
        invoiceRequestId.switchMap { services.getInvoiceRequestItems(it) }

    fun load(id: String) {
        invoiceRequestId.value = id
    }
}
