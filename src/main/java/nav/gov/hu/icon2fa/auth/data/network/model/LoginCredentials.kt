package nav.gov.hu.icon2fa.auth.data.network.model

/**
 * Data class representing the user's login credentials.
 */
data class LoginCredentials(
    val login: String? = null,
    val password: String? = null,
)
