/*
 * Three required breakdowns: technical annulments, submissions and totals; none is nullable.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class RequestProcessingStatistic(
	val technicalAnnulments: TechnicalAnnulments,
	val submissions: Submissions,
	val inTotal: InTotal
)
