/*
 * Response body for push verification, carrying only a status string.
 */
package nav.gov.hu.icon2fa.auth.data.network.model

data class PushVerificationResponse(
    val status: String
)
