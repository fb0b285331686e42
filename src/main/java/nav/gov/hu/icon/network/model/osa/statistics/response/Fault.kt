/*
 * Splits fault items into a client-side list and a server-side list, both nullable.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class Fault(

    val clientSideFault: List<FaultItem>? = null,

    val serverSideFault: List<FaultItem>? = null
) : Serializable
