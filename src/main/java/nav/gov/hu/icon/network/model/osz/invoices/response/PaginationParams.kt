/*
 * Describes paging for a result list. Every field may be null.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

data class PaginationParams(
    val page: Int? = null,
    val totalRows: Int? = null,
    val rows: Int? = null,
    val maxPage: Int? = null
)
