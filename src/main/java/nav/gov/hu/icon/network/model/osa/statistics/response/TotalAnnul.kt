/*
 * Holds three optional integer fields, each staying null unless given at construction.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class TotalAnnul(
    val rejected: Int?=null,
    val faultRate: Int?=null,
    val accepted: Int?=null

)
