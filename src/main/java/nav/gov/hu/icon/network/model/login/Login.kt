/*
 * Holds optional session and login values; every field defaults to null, so any subset can be
 * constructed.
 */
package nav.gov.hu.icon.network.model.login

data class Login (
    val sessionToken: String? = null,

    val relationId: String? = null,

    val login: String? = null,

    val transactionId: String? = null,
)
