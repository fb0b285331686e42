/*
 * Holds the address parts of a purchase location, read from JSON by Gson under the key each
 * SerializedName names.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable strings, so any key missing from the JSON leaves its field null.
 */
data class PurchaseLocation(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("additionalAddressDetail")
    val additionalAddressDetail: String? = null
)
