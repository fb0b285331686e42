/*
 * A row of the single-choice list dialog, shown through FastAdapter. The constructor's selected
 * flag seeds the item's selection state. The ViewHolder copies the label and that state into the
 * platform's single-choice row, and it adds a content description when a numbering type is given.
 */
package app.core

import android.view.View
import android.widget.CheckedTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/** A row of the list dialog: a key, the label shown for it, and whether it is the current choice. */
class ListItem(
    val id: String,
    val label: String,
    selected: Boolean = false,
    val contentDescriptionType: NumberingType? = null
) : AbstractItem<ListItem.ViewHolder>() {

    /**
     * Copies the constructor flag into AbstractItem's selection state, which bindView reads for
     * the check mark.
     */
    init {
        isSelected = selected
    }

    /**
     * Uses the layout id as the view type, so every ListItem shares one pool of recycled holders.
     */
    override val type: Int get() = layoutRes

    override val layoutRes: Int get() = android.R.layout.simple_list_item_single_choice

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ListItem>(view) {
        // The cast relies on the root of android.R.layout.simple_list_item_single_choice being a
        // CheckedTextView.
        private val text = view as CheckedTextView

        override fun bindView(item: ListItem, payloads: List<Any>) {
            text.text = item.label
            text.isChecked = item.isSelected
            // The description is applied only when a numbering type was passed; with null the view
            // is left as it was.
            item.contentDescriptionType?.let { AccessibilityViewUtils.applyContentDescription(text, it) }
        }

        override fun unbindView(item: ListItem) {
            text.text = null
        }
    }
}
