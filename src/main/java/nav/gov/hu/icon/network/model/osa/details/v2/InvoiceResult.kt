/*
 * Bundles invoice data with audit data and two flags: compressedContentIndicator and
 * annulmentConfirmationInProgress. All are required.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceResult(
    val compressedContentIndicator: Boolean,
    val auditData: AuditData,
    val annulmentConfirmationInProgress: Boolean,
    val invoice: InvoiceDataType
)
