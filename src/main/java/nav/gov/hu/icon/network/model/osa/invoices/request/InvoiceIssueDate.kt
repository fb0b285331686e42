/*
 * Holds the issue-date range as two required, mutable from and to strings.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class InvoiceIssueDate(
        var dateFrom: kotlin.String,
        var dateTo: kotlin.String
)
