/*
 * Sends a pad's delete or close request to InvoiceApiService and hands back that call's LiveData.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.invoice.Context
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadRequest
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadStatus
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType

/** The action sheet's calls on a pad: deleting it, and locking it (modifying it to CLOSED). */
class InvoicePadActionViewModel @Inject constructor(private val services: InvoiceApiService) : ViewModel() {
    /**
     * The pad must carry an id; one without throws a NullPointerException before any call.
     */
    fun delete(pad: InvoicePadType): LiveData<Resource<InvoicePadResponse>> = services.deleteInvoicePad(pad.id!!)

    /**
     * Closing sends a copy of the whole pad with only its status set to CLOSED, so the passed pad
     * object is unchanged.
     */
    fun lock(pad: InvoicePadType): LiveData<Resource<InvoicePadResponse>> =
        services.modifyInvoicePad(pad.id!!, InvoicePadRequest(pad.copy(status = InvoicePadStatus.CLOSED), Context()))
}
