/*
 * Request body pairing an optional Product with a Context; both default to null.
 */
package nav.gov.hu.icon.network.model.osz.products.create

import java.io.Serializable

import nav.gov.hu.icon.network.model.common.Context

data class CreateProductRequest(
    val product: Product? = null,
    val context: Context? = null

): Serializable
