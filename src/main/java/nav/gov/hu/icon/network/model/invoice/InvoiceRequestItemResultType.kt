/*
 * Carries a message, validation error code and Pointer, all nullable.
 */
package nav.gov.hu.icon.network.model.invoice

data class InvoiceRequestItemResultType(
    val message: String? = null,
    val validationErrorCode: String? = null,
    val pointer: Pointer? =null
)
