/*
 * Pairs a required operation name with its fault counts; neither may be null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class InterfaceErrorRowItem(
    val fault: InterfaceErrorRowItemFault,
    val operation: String,
) : Serializable
