/*
 * Holds a customer's contact, tax, bank and language details as nullable fields that default to
 * null, so an instance can be built empty.
 */
package nav.gov.hu.icon.network.model.login

data class Customer(
    val customerType: String? = null,
    val notificationOnAbort: Boolean? = null,
    val phoneNumber: String? = null,
    val iban: String? = null,
    val customerId: String? = null,
    val swiftCode: String? = null,
    val taxNumber: String? = null,
    val bankAccountNumber: String? = null,
    val language: String? = null,
    val customerName: String? = null,
    val customerShortName: String? = null,
    val email: String? = null,
    val taxIdentificationNumber: String? = null
)
