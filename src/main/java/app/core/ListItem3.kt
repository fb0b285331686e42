/*
 * A picker row that can be a plain single-choice row or a row with a switch. The viewHolderType
 * field decides the view type, the layout and the holder class, so the three stay in step. The
 * plain holder routes FastAdapter's bindView and unbindView through open bind and unbind methods,
 * so that the switch holder can override them.
 */
package app.core

import android.view.View
import android.widget.CheckedTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.gov.nav.szamlazo.R

/** A row of the pickers: one choice shown by its label, with the row type that shows it. */
class ListItem3(
    val viewHolderType: ViewHolderType,
    val itemName: Int,
    val kind: ItemKind,
    val description: String,
    var isChecked: Boolean = false
) : AbstractItem<ListItem3.ViewHolder>() {

    /**
     * Switch rows and plain rows get different type ids, so RecyclerView never hands one kind's
     * holder to the other.
     */
    override val type: Int get() = viewHolderType.id

    /**
     * Must match getViewHolder: SwitchItemViewHolder is built only for the
     * list_selectable_with_switch_item_view layout.
     */
    override val layoutRes: Int
        get() = if (viewHolderType == ViewHolderType.SELECTABLE_WITH_SWITCH_ITEM) R.layout.list_selectable_with_switch_item_view
        else android.R.layout.simple_list_item_single_choice

    override fun getViewHolder(v: View): ViewHolder =
        if (viewHolderType == ViewHolderType.SELECTABLE_WITH_SWITCH_ITEM) SwitchItemViewHolder(v) else ViewHolder(v)

    /**
     * Open, so that SwitchItemViewHolder can extend it and replace bind and unbind.
     */
    open class ViewHolder(view: View) : FastAdapter.ViewHolder<ListItem3>(view) {
        open fun bind(item: ListItem3, payloads: List<@JvmSuppressWildcards Any>) {
            val text = itemView as CheckedTextView
            // itemName is passed to setText(Int), so it must be a string resource id, not a count
            // or an index.
            text.setText(item.itemName)
            // The check mark follows FastAdapter's isSelected.
            text.isChecked = item.isSelected
        }

        open fun unbind(item: ListItem3) {
            (itemView as CheckedTextView).text = null
        }

        // Delegating to the open bind lets a subclass's override run when FastAdapter binds the
        // row.
        override fun bindView(item: ListItem3, payloads: List<Any>) = bind(item, payloads)

        override fun unbindView(item: ListItem3) = unbind(item)
    }
}
