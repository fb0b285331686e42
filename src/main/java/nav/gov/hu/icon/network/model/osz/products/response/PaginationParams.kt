/*
 * Holds a response's paging figures; any of them may be absent.
 */
package nav.gov.hu.icon.network.model.osz.products.response

data class PaginationParams(
    val totalRows: Int? = null,
    val page: Int? = null,
    val rows: Int? = null,
    val maxPage: Int? = null
)
