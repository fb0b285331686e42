/*
 * Groups an invoice's required head and summary with an optional product fee summary, lines and
 * reference, each null by default.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class InvoiceExchange(
    val invoiceHead: InvoiceHead,
    val invoiceSummary: InvoiceSummary,
    val productFeeSummary: List<ProductFeeSummaryItem>? = null,
    val invoiceLines: InvoiceLines? = null,
    val invoiceReference: InvoiceReference? = null
)
