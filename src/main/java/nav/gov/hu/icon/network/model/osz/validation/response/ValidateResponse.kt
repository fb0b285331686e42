/*
 * Validation reply; both fields are nullable, default to null, and message is left untyped as Any.
 */
package nav.gov.hu.icon.network.model.osz.validation.response

data class ValidateResponse(
    val funcCode: String? = null,
    val message: Any? = null
)
