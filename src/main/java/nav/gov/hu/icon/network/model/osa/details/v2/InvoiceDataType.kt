/*
 * Pairs an invoice's issue date as a Long, its number and main content, with an optional batch
 * index.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceDataType(val invoiceIssueDate: Long,
    val invoiceNumber: String,
    val invoiceMain: InvoiceMain,
    val batchIndex: Int? = null
)
