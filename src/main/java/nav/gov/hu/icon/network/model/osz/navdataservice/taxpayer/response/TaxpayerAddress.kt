/*
 * Taxpayer address parts, each nullable and defaulting to null.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

data class TaxpayerAddress(
        val door: String? = null,
        val number: String? = null,
        val streetName: String? = null,
        val city: String? = null,
        val countryCode: String? = null,
        val publicPlaceCategory: String? = null,
        val postalCode: String? = null,
        val floor: String? = null,
        val staircase: String? = null,
        val building: String? = null,
        val region: String? = null,
        val lotNumber: String? = null
) {
    fun getFullAddress(): String {
        // Only six fields appear, for example HU 1234 City, Main utca 5; a null field renders as
        // the text null.
        return "$countryCode $postalCode $city, $streetName $publicPlaceCategory $number"
    }
}
