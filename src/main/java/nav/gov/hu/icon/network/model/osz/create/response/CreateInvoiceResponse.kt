/*
 * Carries funcCode, invoice and message; each defaults to null when omitted.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class CreateInvoiceResponse(

	val funcCode: String? = null,

	val invoice: OutterInvoice? = null,

	val message: String? = null
)
