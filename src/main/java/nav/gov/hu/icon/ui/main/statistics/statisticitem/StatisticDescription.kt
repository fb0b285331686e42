/*
 * Bundles a statistic title, its items and summary rows, each row a list of pairs.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticitem

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class StatisticDescription(
    val statisticTitle: String,
    val itemData: List<StatisticItem>,
    val summary: List<List<KeyValuePairs>>
) : Serializable
