/*
 * Holds a customer's address parts as nullable fields that default to null.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class CustomerAddress(

	val country: String? = null,

	val zipCode: String? = null,

	val door: Any? = null,

	val city: String? = null,

	val streetNumber: String? = null,

	val street: String? = null,

	val publicPlaceType: String? = null,

	val stairCase: Any? = null,

	val floor: Any? = null,

	val building: Any? = null
)
