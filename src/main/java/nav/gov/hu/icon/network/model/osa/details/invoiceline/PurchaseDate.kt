/*
 * With no SerializedName, Gson reads the JSON key any into an untyped value.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class PurchaseDate(
    val any: Any? = null
)
