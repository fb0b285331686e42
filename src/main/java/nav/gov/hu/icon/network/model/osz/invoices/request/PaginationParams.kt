/*
 * Optional page number and row count; each defaults to null when not given.
 */
package nav.gov.hu.icon.network.model.osz.invoices.request

data class PaginationParams(
    val page: Int? = null,
    val rows: Int? = null
)
