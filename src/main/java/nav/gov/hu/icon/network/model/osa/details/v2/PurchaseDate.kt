/*
 * Holds a purchase date typed as Any?, read by Gson from the key "any".
 */
package nav.gov.hu.icon.network.model.osa.details.v2

/**
 * Gson turns a JSON object here into a map and any number into a Double.
 */
data class PurchaseDate(

	val any: Any? = null
)
