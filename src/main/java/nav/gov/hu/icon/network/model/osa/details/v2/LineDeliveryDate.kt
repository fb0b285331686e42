/*
 * Holds one untyped nullable value of type Any? that defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineDeliveryDate(
    val any: Any? = null
)
