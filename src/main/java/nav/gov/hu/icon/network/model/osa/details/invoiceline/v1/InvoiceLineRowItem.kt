/*
 * Pairs one invoice line's identifier string with its InvoiceLine content.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v1

data class InvoiceLineRowItem(
    val invoiceLineId: String,
    val invoiceLine: InvoiceLine
)
