package app.core

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import nav.gov.hu.icon.ui.widget.DateIntervalField

/**
 * Row of the date filter dialog: a date interval field that edits filterItem's range within
 * dateLimits.
 */
class DateFilterItem(val filterItem: FilterItem?, val dateLimits: DateLimits) :
    AbstractItem<DateFilterItem.ViewHolder>() {

    override val type: Int
        get() = R.layout.item_date_filter

    override val layoutRes: Int
        get() = R.layout.item_date_filter

    override fun getViewHolder(v: View) = ViewHolder(v)

    /**
     * Holds the item it is bound to, so the field's click handlers can reach it; null while
     * unbound.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<DateFilterItem>(view) {
        var item: DateFilterItem? = null
            private set

        override fun bindView(item: DateFilterItem, payloads: List<Any>) {
            this.item = item
            item.filterItem?.dateRange?.let {
                itemView.findViewById<DateIntervalField>(ViewIds.dateFilterButton).setValue(it)
            }
        }

        override fun unbindView(item: DateFilterItem) {
            this.item = null
        }
    }
}
