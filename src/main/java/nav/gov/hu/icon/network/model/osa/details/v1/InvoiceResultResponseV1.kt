/*
 * Response holding a function code and the invoice result, with an optional message that defaults
 * to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class InvoiceResultResponseV1(
    val funcCode: String,
    val invoiceResult: InvoiceResult,
    val message: String? = null
)
