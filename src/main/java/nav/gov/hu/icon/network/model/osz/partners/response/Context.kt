/*
 * Carries request metadata for a partners response; every field defaults to null, and four are
 * typed Any.
 */
package nav.gov.hu.icon.network.model.osz.partners.response

data class Context(
    val originalRequest: Boolean? = null,
    val requestId: String? = null,
    val requestRootId: Any? = null,
    val acceptDuration: Any? = null,
    val sessionId: Any? = null,
    val user: Any? = null,
    val timestamp: Long? = null
)
