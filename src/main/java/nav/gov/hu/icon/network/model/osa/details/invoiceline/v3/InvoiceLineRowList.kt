/*
 * Wraps the row items; the list is null, not empty, unless supplied.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

data class InvoiceLineRowList(val invoiceLineRow: List<InvoiceLineRowItem>? = null)
