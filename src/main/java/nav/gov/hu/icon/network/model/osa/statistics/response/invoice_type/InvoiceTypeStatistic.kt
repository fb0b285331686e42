/*
 * Pairs an overall total and the average warnings per invoice with optional invoice type rows,
 * null by default.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type

import nav.gov.hu.icon.network.model.osa.statistics.response.InTotal

data class InvoiceTypeStatistic(
    val inTotal: InTotal,
    val averageWarningsPerInvoice: Double,
    val invoiceTypeRow: List<InvoiceTypeRowItem>? = null
)
