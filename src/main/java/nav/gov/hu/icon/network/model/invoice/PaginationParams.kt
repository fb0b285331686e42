/*
 * Page number and row count for paging; both default to null.
 */
package nav.gov.hu.icon.network.model.invoice

data class PaginationParams(
    val page: Int? = null,
    val rows: Int? = null,
)
