/*
 * Plain address: city, country code and postal code are required, while region and extra detail
 * default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class SimpleAddress(   val city: String,
                            val countryCode: String,
                            val postalCode: String,
                            val region: String? = null,
                            val additionalAddressDetail: String? = null)
