/*
 * Holds paging counters for a response; each is nullable and defaults to null.
 */
package nav.gov.hu.icon.network.model.osz.partners.response

data class PaginationParams(
    val page: Int? = null,
    val totalRows: Int? = null,
    val rows: Int? = null,
    val maxPage: Int? = null
)
