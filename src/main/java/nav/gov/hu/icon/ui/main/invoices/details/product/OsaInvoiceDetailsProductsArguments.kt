/*
 * Carries one invoice's identifiers, direction, currency and version as a Serializable value;
 * @Keep keeps the class from being removed or renamed by code shrinking.
 */
package nav.gov.hu.icon.ui.main.invoices.details.product

import androidx.annotation.Keep
import java.io.Serializable
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.ui.main.invoices.InvoiceVersion

@Keep
data class OsaInvoiceDetailsProductsArguments(
    val masterId: String,
    val invoiceDirection: InvoiceDirection,
    val invoiceNumber: String,
    val invoiceCurrency: String,
    val invoiceVersion: InvoiceVersion,
) : Serializable
