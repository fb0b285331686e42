/*
 * Pairs a nullable Invoice with an InvoicePad that is always non-null.
 */
package nav.gov.hu.icon.network.model.osz.invoices.aggregated

import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice

data class RelatedInvoice(
    val invoice: Invoice?,
    val invoicePad: InvoicePad
)
