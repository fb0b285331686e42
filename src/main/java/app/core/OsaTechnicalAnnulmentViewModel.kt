/*
 * Builds a technical annulment request for one invoice and sends it through InvoiceApiService,
 * returning the service's LiveData of the response resource so the screen can follow its state.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osa.invoices.Context
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.AnnulmentCode
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.InvoiceAnnulment
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.ManageAnnulmentRequest
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.ManageAnnulmentResponse
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceOperation
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/** The technical annulment of an outbound invoice: the request, with its reason code and text, that waits for approval. */
class OsaTechnicalAnnulmentViewModel @Inject constructor(private val services: InvoiceApiService) : ViewModel() {

    /**
     * The context carries a per-request id and the time in whole seconds (1234567 ms gives 1234);
     * the annulment carries the number, code, reason and the current time as an ISO-8601 string
     * with zone, and the operation is always ANNUL.
     */
    fun manageAnnulment(source: Source, invoiceNumber: String, code: AnnulmentCode, reason: String): LiveData<Resource<ManageAnnulmentResponse>> =
        services.manageAnnulment(
            ManageAnnulmentRequest(
                context = Context(DeviceInfo.getRequestId(), System.currentTimeMillis() / 1000),
                invoiceAnnulment = InvoiceAnnulment(invoiceNumber, code, reason, ZonedDateTime.now().toString()),
                source = source,
                operation = InvoiceOperation.ANNUL,
            )
        )
}
