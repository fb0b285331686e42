/*
 * Mutable login data carried inside CreateSessionRequest; every field starts as null.
 */
package nav.gov.hu.icon.network.model.createsession

data class Credential(
    var deviceToken: String? = null,
    var password: String? = null,
    var login: String? = null,
    var taxIdentificationNumber: String? = null
)
