package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.v2.AuditData

/**
 * Számla eredmény adatait leíró típus
 */

data class InvoiceResult(
    val compressedContentIndicator: Boolean,
    val auditData: AuditData,
    val annulmentConfirmationInProgress: Boolean,
    val invoice: InvoiceDataType
)
