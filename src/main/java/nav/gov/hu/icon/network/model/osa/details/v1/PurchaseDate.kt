/*
 * With no SerializedName, Gson matches the JSON key "any" itself.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class PurchaseDate(val any: Any? = null)
