/*
 * Pairs an optional annulment with an optional exchange, and both may be null together.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class Invoice(
    val invoiceAnnulment: InvoiceAnnulment? = null,
    val invoiceExchange: InvoiceExchange? = null,
)
