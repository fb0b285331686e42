/*
 * Pairs a line, original invoice number and tag with a value; all default to null.
 */
package nav.gov.hu.icon.network.model.invoice

data class Pointer(
    val line: Int? = null,
    val originalInvoiceNumber: String? = null,
    val tag: String? = null,
    val value: String? = null,
)
