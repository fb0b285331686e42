/*
 * Rejected, accepted and fault-rate values, each a nullable Int defaulting to null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class Submission(
    val rejected: Int? = null,
    val faultRate: Int? = null,
    val accepted: Int? = null
)
