/*
 * Carries paging data for a result list: current page, row counts and maximum page.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

data class PaginationParams(val page: Int, val totalRows: Int, val rows: Int, val maxPage: Int)
