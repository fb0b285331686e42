/*
 * Nullable traffic counters and operation name, all defaulting to null; only fault must be passed
 * at construction.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class InterfaceTrafficRowItem(
    val total: Int? = null,
    val serverSideFaultTotal: Int? = null,
    val clientSideFaultTotal: Int? = null,
    val unsuccessful: Int? = null,
    val fault: Fault,
    val operation: String? = null,
    val successful: Int? = null,
): Serializable
