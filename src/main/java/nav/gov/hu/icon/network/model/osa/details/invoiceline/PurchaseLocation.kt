package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * Every address part is nullable and defaults to null, so a location can be built from any subset
 * of parts.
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
