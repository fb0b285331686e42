/*
 * Same three nullable integers as TotalAnnul; each defaults to null when omitted.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class TotalCreate(
    val rejected: Int?=null,
    val faultRate: Int?=null,
    val accepted: Int?=null

)
