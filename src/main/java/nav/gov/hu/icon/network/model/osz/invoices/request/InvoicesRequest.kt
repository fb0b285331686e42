package nav.gov.hu.icon.network.model.osz.invoices.request

import nav.gov.hu.icon.network.model.common.Context

/**
 * The request class for fetching the invoices.
 */
data class InvoicesRequest(
    val paginationParams: PaginationParams,
    var queryParams: List<QueryParamsItem> = listOf(),
    val context: Context? = null,
    var filterParams: FilterParams = FilterParams()
)
