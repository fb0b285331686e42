/*
 * Builds the navigation directions for the statistics screens. Each function returns a one-off
 * NavDirections that pairs a destination action id with a bundle holding its single argument under
 * a fixed key, ready for a NavController to navigate with.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticDescription
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItem

/** From the statistics to one statistic's description. */
object StatisticsFragmentDirections {
    fun actionToDescription(statisticDescription: StatisticDescription): NavDirections = object : NavDirections {
        override val actionId = R.id.routeToStatisticItem
        // bundleOf throws for a value type it cannot store, so the argument has to be Parcelable
        // or Serializable.
        override val arguments = bundleOf("statisticDescription" to statisticDescription)
    }
}

/** From a statistic's description to one of its items' details. */
object StatisticItemDirections {
    fun toDetail(statisticItem: StatisticItem): NavDirections = object : NavDirections {
        override val actionId = R.id.showStatisticDetails
        override val arguments = bundleOf("statisticItem" to statisticItem)
    }
}
