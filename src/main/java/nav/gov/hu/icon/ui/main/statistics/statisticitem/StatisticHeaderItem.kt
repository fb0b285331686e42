/*
 * A named group of key/value pairs, shown as one details row.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticitem

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class StatisticHeaderItem(
    val name: String,
    val pairs: List<KeyValuePairs>
) : Serializable
