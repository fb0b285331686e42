/*
 * Two nullable fault counters, each defaulting to null when omitted.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class InterfaceErrorRowItemFault(
    val clientSideFault: Int? = null,
    val serverSideFault: Int? = null,
) : Serializable
