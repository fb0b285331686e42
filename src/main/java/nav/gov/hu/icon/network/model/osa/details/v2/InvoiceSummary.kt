/*
 * Summary with three optional parts: normal, a simplified item list and gross data. Each defaults
 * to null, so any of them may be absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceSummary(
    val summaryNormal: SummaryNormal? = null,
    val summarySimplified: List<SummarySimplifiedItem>? = null,
    val summaryGrossData: SummaryGrossData? = null
)
