/*
 * Holds the fields of a statistics request, statFrom, statTo and a Context, each nullable and null
 * by default.
 */
package nav.gov.hu.icon.network.model.osa.statistics.request

import nav.gov.hu.icon.network.model.common.Context

data class StatisticsRequest(

    val statTo: String? = null,

    val context: Context? = null,

    val statFrom: String? = null
)
