/*
 * Groups one row's nullable item and request totals with its required uncompressed, compressed and
 * source parts.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

import nav.gov.hu.icon.network.model.osa.statistics.response.Source

data class InvoiceSubmissionRowItem(
    val itemTotal: Int? = null,
    val requestTotal: Int? = null,
    val uncompressed: Uncompressed,
    val source: Source,
    val compressed: Compressed
)
