/*
 * Aggregates invoice processing rows with an overall total and totals for create, modify, storno
 * and annul; every field is required and non-null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class InvoiceProcessingStatistic(
    val totalModify: TotalModify,
    val totalCreate: TotalCreate,
    val inTotal: InTotal,
    val invoiceProcessingRow: List<InvoiceProcessingRowItem>,
    val totalStorno: TotalStorno,
    val totalAnnul: TotalAnnul
)
