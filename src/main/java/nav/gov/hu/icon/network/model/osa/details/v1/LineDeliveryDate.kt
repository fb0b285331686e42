/*
 * Wraps a single untyped value that defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class LineDeliveryDate(

    val any: Any? = null,
)
