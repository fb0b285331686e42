/*
 * A FastAdapter row that holds a list of statistic items. On bind it adds one
 * StatisticCellItemView per item into the row's LinearLayout, and each cell's tap goes back to the
 * group's listener. Unbind removes the cells, so a recycled holder starts empty for the next
 * group.
 */
package app.core

import android.view.View
import android.widget.LinearLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticCellItemView
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItem

/** The items of a statistic, one button each; a tap hands the item to the listener. */
class StatisticItemGroup(val items: List<StatisticItem>, val listener: Listener) : AbstractItem<StatisticItemGroup.ViewHolder>() {
    interface Listener {
        fun onItemClick(item: StatisticItem)
    }

    /**
     * The layout id doubles as the item type, which keeps these rows apart from other item types
     * in the same adapter.
     */
    override val type: Int get() = R.id.listitem_statistic_cell_item
    override val layoutRes: Int get() = R.layout.listitem_statistic_cell_item
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<StatisticItemGroup>(view) {
        private val container = view.findViewById<LinearLayout>(ViewIds.container)

        override fun bindView(item: StatisticItemGroup, payloads: List<Any>) {
            // Cells are appended, not replaced; without removeAllViews in unbindView, a reused
            // holder would show the old cells before the new ones.
            item.items.forEach { statistic ->
                container.addView(StatisticCellItemView(itemView.context, statistic, StatisticsAdapter.StatisticClickListener { item.listener.onItemClick(it) }))
            }
        }

        override fun unbindView(item: StatisticItemGroup) = container.removeAllViews()
    }
}

/** What the statistic cells report a tap to. */
interface StatisticsAdapter {
    /**
     * A fun interface, so the lambda in bindView can be passed as the cell's click listener.
     */
    fun interface StatisticClickListener {
        fun onStatisticClick(item: StatisticItem)
    }
}
