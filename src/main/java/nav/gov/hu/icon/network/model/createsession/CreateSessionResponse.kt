/*
 * Session-creation reply; every field is nullable, and message is untyped (Any?).
 */
package nav.gov.hu.icon.network.model.createsession

data class CreateSessionResponse(
    val passwordChangeRequired: Boolean? = null,
    val funcCode: String? = null,
    val sessionToken: String? = null,
    val message: Any? = null
)
