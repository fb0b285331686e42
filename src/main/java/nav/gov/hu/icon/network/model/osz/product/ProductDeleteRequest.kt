/*
 * Carries a context and the ids of products to delete.
 */
package nav.gov.hu.icon.network.model.osz.product

import nav.gov.hu.icon.network.model.common.Context

data class ProductDeleteRequest(
    val context: Context? = null,
    val productIdList: List<String>? = null
)
