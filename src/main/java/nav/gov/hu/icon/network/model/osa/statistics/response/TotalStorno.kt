/*
 * Nullable rejected, faultRate and accepted integers; any value left out stays null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class TotalStorno(
    val rejected: Int?=null,
    val faultRate: Int?=null,
    val accepted: Int?=null
)
