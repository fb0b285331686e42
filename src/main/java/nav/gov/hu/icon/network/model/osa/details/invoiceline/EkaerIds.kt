/*
 * Wraps an optional ekaerId string list, where null and an empty list stay distinct.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class EkaerIds(
    val ekaerId: List<String>? = null
)
