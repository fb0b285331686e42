/*
 * Carries four non-null, read-only invoice values as one Serializable object, so it can go
 * wherever Java serialization is accepted.
 */
package nav.gov.hu.icon.ui.main.invoices.technicalannulment

import androidx.annotation.Keep
import java.io.Serializable
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

@Keep
data class OsaInvoiceAnnulmentArguments(
    val masterId: String,
    val invoiceDirection: InvoiceDirection,
    val invoiceNumber: String,
    val source: Source,
) : Serializable
