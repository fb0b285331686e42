/*
 * Groups three nullable fault rates with an optional list of per-operation error rows, which are
 * themselves Serializable.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class InterfaceErrorStatistic(
    val serverSideFaultRate: Int? = null,
    val cumulatedFaultRate: Int? = null,
    val clientSideFaultRate: Int? = null,
    val interfaceErrorRow: List<InterfaceErrorRowItem>? = null,
) : Serializable
