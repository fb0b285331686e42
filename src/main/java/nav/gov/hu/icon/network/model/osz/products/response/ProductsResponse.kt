/*
 * Holds one products reply: paging data, products, context, a function code and a message; every
 * field is nullable and defaults to null, so callers must check each one.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import nav.gov.hu.icon.network.model.common.Context

data class ProductsResponse(
    val paginationParams: PaginationParams? = null,
    val products: Products? = null,
    val context: Context? = null,
    val funcCode: String?= null,
    val message: String? = null

)
