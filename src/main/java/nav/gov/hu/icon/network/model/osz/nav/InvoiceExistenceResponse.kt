/*
 * Invoice existence result; every field is nullable and defaults to null when absent.
 */
package nav.gov.hu.icon.network.model.osz.nav

data class InvoiceExistenceResponse(
	val invoiceNumber: String? = null,
	val funcCode: String? = null,
	val message: String? = null,
	val status: ExistenceStatus? = null) {
}
