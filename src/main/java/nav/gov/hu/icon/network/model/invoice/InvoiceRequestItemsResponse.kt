/*
 * Bundles a function code, an untyped message and an optional item list.
 */
package nav.gov.hu.icon.network.model.invoice

data class InvoiceRequestItemsResponse(
    val funcCode: String? = null,
    val message: Any? = null,
    val invoiceRequestItemList: InvoiceRequestItemList? = null
)
