/*
 * Login reply carrying optional session data plus a function code and message, each possibly
 * absent.
 */
package nav.gov.hu.icon.network.model.login

data class LoginResponse (
    val sessionData: SessionData? = null,
    val funcCode: String? = null,
    val message: String? = null
)
