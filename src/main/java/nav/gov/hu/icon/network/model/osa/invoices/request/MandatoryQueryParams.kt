/*
 * Holds the one required filter, the invoice issue date.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class MandatoryQueryParams(
    val invoiceIssueDate: InvoiceIssueDate
)
