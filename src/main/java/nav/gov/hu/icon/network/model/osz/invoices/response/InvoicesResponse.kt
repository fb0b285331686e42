/*
 * Wraps one invoice query result: pagination, items and metadata, all optional except funcCode.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

data class InvoicesResponse(
    val paginationParams: PaginationParams? = null,
    val invoices: List<InvoicesItem>? = null,
    val invoiceQueryMetadata: InvoiceQueryMetadata? = null,
    val funcCode: String,
    val message: String? = null,
)
