/*
 * Wraps a nullable list of InvoiceRequestItem objects, defaulting to null.
 */
package nav.gov.hu.icon.network.model.invoice

data class InvoiceRequestItemList(
    val invoiceRequestItem: List<InvoiceRequestItem>? = null
)
