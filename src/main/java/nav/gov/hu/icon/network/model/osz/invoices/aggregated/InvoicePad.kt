/*
 * Holds an invoice pad's fields: customer id, id, note, prefix, status and type, all nullable.
 */
package nav.gov.hu.icon.network.model.osz.invoices.aggregated

data class InvoicePad(
    val customerId: String?,
    val id: String?,
    val note: String?,
    val prefix: String?,
    val status: String?,
    val type: String?
)
