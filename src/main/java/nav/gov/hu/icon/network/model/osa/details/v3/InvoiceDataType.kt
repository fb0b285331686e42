package nav.gov.hu.icon.network.model.osa.details.v3

import java.time.LocalDate

/**
 * Számla adatok:
 * A számlára vonatkozó paraméterek.
 */
data class InvoiceDataType(
    val invoiceIssueDate: LocalDate,
    val invoiceNumber: String,
    val invoiceMain: InvoiceMain,
    val batchIndex: Int? = null
)
