package nav.gov.hu.icon2fa.auth.data.network.model

import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext

/**
 * Data class representing the request data to be sent to the server for authentication.
 */
data class LoginRequest(
    val credential: LoginCredentials,
    val sessionToken: String? = null,
    val deviceId: String? = null,
    val operatingSystemType: String = "ANDROID",
    val environment: String,
    val description: String? = null,
    val appVersion: String = "1.0",
    val context: EndpointContext = EndpointContext(),
)
