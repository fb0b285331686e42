/*
 * Holds nullable integer totals; every field defaults to null, so absent counts stay null rather
 * than becoming zero.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class InTotal(
    val rejected: Int? = null,
    val faultRate: Int? = null,
    val accepted: Int? = null,
    val requestCount: Int? = null,
    val itemsWithinRequest: Int? = null,
    val processed: Int? = null,
    val notified: Int? = null,
    val processing: Int? = null,
    val received: Int? = null,
    val quantity: Int? = null,
    val warnCount: Int? = null,
)
