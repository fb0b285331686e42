package nav.gov.hu.icon2fa.auth.data.network.model

/**
 * Data class representing the response data received from the server after authentication.
 */
data class LoginResponse(
    val funcCode: String? = null,
    val message: String? = null,
)
