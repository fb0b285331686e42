/*
 * Response carrying a Product together with a function code and a message.
 */
package nav.gov.hu.icon.network.model.osz.products.create

data class ProductResponse(
    val product: Product? = null,
    val funcCode: String? = null,
    val message: String? = null
)
