/*
 * Carries one optional count of invoice item rows, which is null when absent.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

data class InvoiceQueryMetadata(
    val invoiceItemRows: Int? = null
)
