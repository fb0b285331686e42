package nav.gov.hu.icon.network.model.osz.partner.response

/**
 * Every field is nullable and defaults to null, so any part may be missing.
 */
data class Address(
	val country: String? = null,
	val zipCode: String? = null,
	val door: String? = null, // Ajtószám
	val city: String? = null, // Település
	val streetNumber: String? = null, // Házszám
	val street: String? = null, // Utca
	val publicPlaceType: String? = null, // Az utca jellege
	val stairCase: String? = null, // Lépcsőház
	val floor: String? = null, // Emelet
	val building: String? = null, // Épület (azonosítás)
)
