/*
 * Holds the optional address parts of a purchase location, read and written by Gson under JSON
 * keys matching each property name.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON stay null.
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
