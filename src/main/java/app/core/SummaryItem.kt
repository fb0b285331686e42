package app.core

import android.view.View
import android.widget.LinearLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.statistics.statisticitem.KeyValuePairs
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticHeaderListItemView

/** A card of a statistic's key and value rows (a summary group, or an item's own figures). */
open class SummaryItem(val pairs: List<KeyValuePairs>) : AbstractItem<SummaryItem.ViewHolder>() {
    override val type: Int get() = R.id.listitem_statistic_header_item
    override val layoutRes: Int get() = R.layout.listitem_statistic_header_item
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SummaryItem>(view) {
        private val container = view.findViewById<LinearLayout>(ViewIds.container)

        override fun bindView(item: SummaryItem, payloads: List<Any>) {
            item.pairs.forEach { container.addView(StatisticHeaderListItemView(itemView.context, it)) }
        }

        override fun unbindView(item: SummaryItem) = container.removeAllViews()
    }
}

/** The figures heading a statistic item's details. */
class StatisticHeadersItem(headers: List<KeyValuePairs>) : SummaryItem(headers)
