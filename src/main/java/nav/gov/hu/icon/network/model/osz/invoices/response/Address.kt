/*
 * Holds an invoice response address whose fields all default to null, and builds one display
 * string from them.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import java.io.Serializable

data class Address(
    val country: String? = null,
    val zipCode: String? = null,
    val door: String? = null,
    val city: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val publicPlaceType: String? = null,
    val stairCase: String? = null,
    val floor: String? = null,
    val building: String? = null
) : nav.gov.hu.icon.network.model.common.Address, Serializable {

    /**
     * Joins the fields with single spaces, and only the last four fall back to empty text, so a
     * null country, zip code, city, street, place type or number appears as the word null.
     */
    override val fullAddress: String
        get() = "${country} ${zipCode} ${city} ${street} ${publicPlaceType} ${streetNumber} ${stairCase ?: ""} ${building ?: ""} ${floor ?: ""} ${door ?: ""}"
}
