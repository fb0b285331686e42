/*
 * Pairs a page number with a row count for paged results.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class PaginationParams(val page: Int, val rows: Int)
