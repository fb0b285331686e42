/*
 * Pairs an invoice master id with an invoice direction, and both values are required.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection

data class QueryParams(
    val invoiceMasterId: String,
    val invoiceDirection: InvoiceDirection,
)
