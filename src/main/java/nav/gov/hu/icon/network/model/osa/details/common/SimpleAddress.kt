/*
 * Address with a required city, country code and postal code; region and extra detail are
 * optional.
 */
package nav.gov.hu.icon.network.model.osa.details.common

data class SimpleAddress(
    val city: String,
    val countryCode: String,
    val postalCode: String,
    val region: String? = null,
    val additionalAddressDetail: String? = null,
)
