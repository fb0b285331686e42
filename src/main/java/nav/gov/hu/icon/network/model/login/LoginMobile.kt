/*
 * Mobile form of the login payload: it has no transaction id but adds a tax number and a device
 * token, all nullable.
 */
package nav.gov.hu.icon.network.model.login

data class LoginMobile (

    val sessionToken: String? = null,

    val relationId: String? = null,

    val taxIdentificationNumber: String? = null,

    val login: String? = null,
    val deviceToken: String? = null
)
