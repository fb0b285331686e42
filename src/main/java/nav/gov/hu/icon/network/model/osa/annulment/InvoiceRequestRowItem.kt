/*
 * Holds one invoice request row, with its counts, status, source and technical annulment flag,
 * plus optional annulment decision details.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import java.time.ZonedDateTime

import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/**
 * The last three fields default to null, so a row can be built before any annulment decision
 * exists.
 */
data class InvoiceRequestRowItem(
    val abortedInvoiceCount: Int,
    val creatorUser: String,
    val creationDate: ZonedDateTime,
    val invoiceCount: Int,
    val invoiceRequestId: String,
    val originalRequestVersion: String,
    val requestStatus: RequestStatus,
    val source: Source,
    val sumWarnCount: Int,
    val technicalAnnulment: Boolean,
    val transactionId: String,
    val annulmentDecisionUser: String? = null,
    val annulmentDecisionDate: ZonedDateTime? = null,
    val annulmentConfirmationStatus: AnnulmentConfirmationStatus? = null
)
