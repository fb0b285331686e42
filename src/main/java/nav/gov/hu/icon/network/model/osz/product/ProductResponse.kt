/*
 * Wraps one returned product with a function code and untyped message.
 */
package nav.gov.hu.icon.network.model.osz.product

data class ProductResponse(
    val product: Product? = null,
    val funcCode: String? = null,
    val message: Any? = null
)
