/*
 * Pairs one invoice line with its string identifier.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

data class InvoiceLineRowItem(val invoiceLineId: String, val invoiceLine: InvoiceLine)
