/*
 * Bundles a context, one annulment, its source and the operation into a single request value; all
 * four are required and none has a default.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request.manage

import nav.gov.hu.icon.network.model.osa.invoices.Context
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceOperation
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

data class ManageAnnulmentRequest(
    val context: Context,
    val invoiceAnnulment: InvoiceAnnulment,
    val source: Source,
    val operation: InvoiceOperation
)
