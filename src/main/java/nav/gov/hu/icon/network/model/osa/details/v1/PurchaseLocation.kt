package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2

/**
 * Every field is optional and defaults to null, so a partial location can be held.
 */
data class PurchaseLocation(
    @sj2("city")
    val city: String? = null,
    @sj2("countryCode")
    val countryCode: String? = null,
    @sj2("postalCode")
    val postalCode: String? = null,
    @sj2("region")
    val region: String? = null,
    @sj2("additionalAddressDetail")
    val additionalAddressDetail: String? = null
)
