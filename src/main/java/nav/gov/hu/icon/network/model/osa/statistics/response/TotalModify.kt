/*
 * Three nullable integers defaulting to null, so callers may omit any of them.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class TotalModify(
    val rejected: Int?=null,
    val faultRate: Int?=null,
    val accepted: Int?=null

)
