/*
 * Holds a structured address whose city, country code, postal code and street name are required,
 * while every finer part is optional.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

/**
 * Every field is a String, including number, floor and lotNumber, so values keep letters or
 * leading zeros.
 */
data class DetailedAddress(
    val city: String,
    val countryCode: String,
    val postalCode: String,
    val streetName: String,
    val door: String? = null,
    val number: String? = null,
    val publicPlaceCategory: String? = null,
    val lotNumber: String? = null,
    val floor: String? = null,
    val region: String? = null,
    val staircase: String? = null,
    val building: String? = null
)
