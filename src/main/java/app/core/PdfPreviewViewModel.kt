package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest

/** The PDF of the invoice being created, drawn by the backend under the number it will get. */
class PdfPreviewViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    fun getPdf(invoiceNumber: String, request: CreateInvoiceRequest): LiveData<Resource<EmptyResult>> =
        services.getPdfPreview(invoiceNumber, request)
}
