/*
 * Reply holding period statistics, a function code and an untyped message, each defaulting to
 * null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class StatisticsResponse(
    val periodInvoiceMainStatistics: List<PeriodInvoiceMainStatisticsItem>? = null,
    val funcCode: String? = null,
    val message: Any? = null
)
