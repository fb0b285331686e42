/*
 * Pairs a list of request-processing items with a required integer processing value, as immutable
 * data.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class Submissions(
    val requestProcessing: List<RequestProcessingItem>,
    val processing: Int
)
