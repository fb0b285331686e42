/*
 * Maps a purchase address from JSON through Gson into five optional text parts: city, country
 * code, postal code, region and extra detail.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a partly filled address still parses and its missing parts read as
 * null.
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
