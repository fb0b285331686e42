/*
 * Wraps a response's product rows; rows defaults to null, not an empty list.
 */
package nav.gov.hu.icon.network.model.osz.products.response

data class Products(
    val rows: List<Product>? = null
)
