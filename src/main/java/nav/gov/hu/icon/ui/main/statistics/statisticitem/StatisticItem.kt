/*
 * Named statistic with header pairs and sub-item groups, passed to the details screen as a
 * navigation argument.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticitem

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class StatisticItem(
    val name: String,
    val headers: List<KeyValuePairs>,
    val subItems: List<StatisticHeaderItem>
) : Serializable
