/*
 * Holds one address split into text parts; every part is nullable and defaults to null.
 */
package nav.gov.hu.icon.network.model.login

data class AddressItem(
    val country: String? = null,
    val door: String? = null,
    val zipCode: String? = null,
    val streetType: String? = null,
    val city: String? = null,
    val streetNumber: String? = null,
    val street: String? = null,
    val floor: String? = null
)
