/*
 * Bundles paging, query items, context and product filters into one product-list request; every
 * field has a default.
 */
package nav.gov.hu.icon.network.model.osz.products.request

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsItem

/**
 * Only the filters are never null, defaulting to a fresh ProductFilterParams.
 */
data class ProductsRequest(
    val paginationParams: PaginationParams? = null,
    var queryParams: List<QueryParamsItem>? = null,
    val context: Context? = null,
    var productQueryFilters: ProductFilterParams = ProductFilterParams()
)
