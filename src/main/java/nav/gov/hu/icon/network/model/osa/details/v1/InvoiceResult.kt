/*
 * Pairs an invoice with its audit data and two required flags for compressed content and annulment
 * confirmation in progress.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class InvoiceResult(
    val invoice: Invoice,
    val auditData: AuditData,
    val compressedContentIndicator: Boolean,
    val annulmentConfirmationInProgress: Boolean
)
