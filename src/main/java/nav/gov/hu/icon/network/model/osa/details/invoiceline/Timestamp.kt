/*
 * Holds one value of no fixed type, which Gson maps under its field name, any.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class Timestamp(
    val any: Any? = null
)
