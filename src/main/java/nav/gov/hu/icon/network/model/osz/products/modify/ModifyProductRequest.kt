/*
 * Request body for modifying a product, pairing the new product data with a common request
 * context.
 */
package nav.gov.hu.icon.network.model.osz.products.modify

import java.io.Serializable

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.products.create.Product

data class ModifyProductRequest(
    val productModify: Product? = null,
    val context: Context? = null
) : Serializable
