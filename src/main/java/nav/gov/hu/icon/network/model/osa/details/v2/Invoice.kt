/*
 * Groups an invoice's required head and summary with an optional product-fee summary list, invoice
 * lines and reference, each of which is nullable and defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class Invoice(
    val invoiceHead: InvoiceHead,
    val invoiceSummary: InvoiceSummary,
    val productFeeSummary: List<ProductFeeSummaryItem>? = null,
    val invoiceLines: InvoiceLines? = null,
    val invoiceReference: InvoiceReference? = null
)
