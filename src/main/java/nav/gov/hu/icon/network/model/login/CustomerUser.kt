/*
 * Holds one user's name, login, language, email and key strings, all nullable, defaulting to null.
 */
package nav.gov.hu.icon.network.model.login

data class CustomerUser(
    val ownName: String? = null,
    val exchangeKey: String? = null,
    val customerUserId: String? = null,
    val language: String? = null,
    val xmlSignkey: String? = null,
    val login: String? = null,
    val email: String? = null
)
