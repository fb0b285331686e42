/*
 * Wraps invoice request rows; a null list and an empty list remain distinct values.
 */
package nav.gov.hu.icon.network.model.invoice

data class InvoiceRequestRowList(val invoiceRequestRow: List<InvoiceRequestRowItem>? = null)
