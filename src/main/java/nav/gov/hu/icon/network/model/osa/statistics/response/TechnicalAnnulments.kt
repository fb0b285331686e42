/*
 * Same shape as Submissions: a request-processing item list plus a required integer processing
 * value.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class TechnicalAnnulments(
    val requestProcessing: List<RequestProcessingItem>,
    val processing: Int
)
