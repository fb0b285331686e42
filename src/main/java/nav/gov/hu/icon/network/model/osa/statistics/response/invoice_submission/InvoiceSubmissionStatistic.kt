/*
 * Combines an optional compression rate and row list with required overall, uncompressed and
 * compressed totals.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

import nav.gov.hu.icon.network.model.osa.statistics.response.InTotal

data class InvoiceSubmissionStatistic(
    val requestCompressionRate: Double? = null,
    val invoiceSubmissionRow: List<InvoiceSubmissionRowItem>? = null,
    val inTotal: InTotal,
    val totalUncompressedRequests: TotalUncompressedRequests,
    val totalCompressedRequests: TotalCompressedRequests
)
