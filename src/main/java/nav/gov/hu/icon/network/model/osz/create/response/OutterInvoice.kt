/*
 * Wraps one nullable Invoice, which stays null when not supplied.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class OutterInvoice(

	val invoice: Invoice? = null
)
