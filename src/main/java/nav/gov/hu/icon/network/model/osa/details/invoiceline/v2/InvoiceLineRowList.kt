/*
 * Holds row items; a missing list stays null, not empty.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v2

data class InvoiceLineRowList(
    val invoiceLineRow: List<InvoiceLineRowItem>? = null
)
