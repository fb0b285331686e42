package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * All address parts are optional strings; no format is checked here.
 */
data class PurchaseLocation(

	@NameAlias("city")
	val city: String? = null,

	@NameAlias("countryCode")
	val countryCode: String? = null,

	@NameAlias("postalCode")
	val postalCode: String? = null,

	@NameAlias("region")
	val region: String? = null,

	@NameAlias("additionalAddressDetail")
	val additionalAddressDetail: String? = null
)
