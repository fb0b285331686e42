/*
 * Holds one invoice request row: counts, users, dates, source and status, each nullable with a
 * null default, so partial rows still construct.
 */
package nav.gov.hu.icon.network.model.invoice

import java.io.Serializable
import java.time.ZonedDateTime
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/**
 * Being java.io.Serializable, any non-null field value must itself be serializable, including
 * whatever the two Any? fields hold.
 */
data class InvoiceRequestRowItem(
    val invoiceRequestId: String? = null,
    val abortedInvoiceCount: Int? = null,
    val annulmentDecisionUser: Any? = null,
    val invoiceCount: Int? = null,
    val source: Source? = null,
    val creationDate: ZonedDateTime? = null,
    val transactionId: String? = null,
    val annulmentDecisionDate: ZonedDateTime? = null,
    val originalRequestVersion: String? = null,
    val creatorUser: String? = null,
    val sumWarnCount: Int? = null,
    val annulmentConfirmationStatus: Any? = null,
    val requestStatus: RequestStatus? = null,
    val technicalAnnulment: Boolean? = null,
) : Serializable
