/*
 * Read-only, all-nullable result of an invoice request query, with paging data, result rows and an
 * untyped message.
 */
package nav.gov.hu.icon.network.model.invoice

data class InvoiceRequestQueryResponse(
    val paginationParams: PaginationParams? = null,
    val funcCode: String? = null,
    val invoiceRequestRowList: InvoiceRequestRowList? = null,
    val message: Any? = null
)
