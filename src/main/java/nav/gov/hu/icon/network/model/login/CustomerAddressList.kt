/*
 * Wraps addresses; the list and each entry may be null.
 */
package nav.gov.hu.icon.network.model.login

data class CustomerAddressList(
    val address: List<AddressItem?>? = null
)
