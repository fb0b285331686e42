/*
 * Groups query orders, pagination, query parameters and context of an invoice request; each may
 * stay null.
 */
package nav.gov.hu.icon.network.model.invoice

import nav.gov.hu.icon.network.model.common.Context

data class InvoicesRequest(
    val queryOrders: List<QueryOrdersItem>? = null,
    val paginationParams: PaginationParams? = null,
    val queryParams: QueryParams? = null,
    val context: Context? = null,
)
