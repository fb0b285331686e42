/*
 * Wraps the affected invoices in a list that defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.annulment.details

data class InvoiceRequestItemList(
    val invoiceRequestItem: List<InvoiceRequestItemItem>? = null,
)
