/*
 * Bundles the pagination, query parameters and context that an invoice line query needs, and only
 * the ordering list may be omitted.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osa.invoices.request.PaginationParams
import nav.gov.hu.icon.network.model.osa.invoices.request.QueryOrdersItem

data class InvoiceLineRequest(
    val paginationParams: PaginationParams,
    val queryParams: QueryParams,
    val context: Context,
    val queryOrders: List<QueryOrdersItem>? = null
)
