/*
 * Response carrying a function code, an invoice result and an optional message that defaults to
 * null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceResultResponseV2(
    val funcCode: String,
    val invoiceResult: InvoiceResult,
    val message: String? = null
) {

}
