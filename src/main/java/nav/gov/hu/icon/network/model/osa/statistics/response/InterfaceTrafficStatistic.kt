/*
 * Groups interface traffic rows with three totals that default to null; only the row list is
 * required.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class InterfaceTrafficStatistic(
    val unsuccessfulTotal: Int? = null,
    val interfaceTrafficRow: List<InterfaceTrafficRowItem>,
    val successfulTotal: Int? = null,
    val inTotal: Int? = null
): Serializable
