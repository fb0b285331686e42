/*
 * Wraps request rows; the list defaults to null, not empty.
 */
package nav.gov.hu.icon.network.model.osa.annulment

data class InvoiceRequestRowList(
    val invoiceRequestRow: List<InvoiceRequestRowItem>? = null
)
