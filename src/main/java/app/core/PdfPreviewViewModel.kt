package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest

/** The PDF of the invoice being created, drawn by the backend under the number the pad will give it. */
class PdfPreviewViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    fun getPdf(invoicePadId: String, request: CreateInvoiceRequest): LiveData<Resource<EmptyResult>> =
        services.getPdfPreview(invoicePadId, request)
}
