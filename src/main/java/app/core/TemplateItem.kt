/*
 * Binds one invoice template into a FastAdapter list row. The view holder looks up its text views
 * once, fills them from the template on bind, and clears them on unbind so a recycled row shows no
 * stale text.
 */
package app.core

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType

/** List row for one template; highlighted decides whether the action button shows. */
class TemplateItem(val data: TemplateWithPadType, val highlighted: Boolean) : AbstractItem<TemplateItem.ViewHolder>() {

    override val layoutRes: Int get() = R.layout.template_list_item_view

    /**
     * FastAdapter tells item kinds apart by this id, so it has to be unique among the list's item
     * types.
     */
    override val type: Int get() = R.id.template_list_item_id

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<TemplateItem>(view) {
        private val name: TextView = view.findViewById(R.id.templateNameText)
        private val customer: TextView = view.findViewById(R.id.customerNameText)
        private val gross: TextView = view.findViewById(R.id.grossAmountText)

        override fun bindView(item: TemplateItem, payloads: List<Any>) {
            val template = item.data.invoiceTemplate
            name.text = template.templateName
            customer.text = template.customerName
            gross.text = template.formattedGrossTotal
            itemView.findViewById<View>(R.id.actionButton).setVisible(item.highlighted)
        }

        // Only the texts are reset here; the action button's visibility is set again by the next
        // bindView.
        override fun unbindView(item: TemplateItem) {
            name.text = null
            customer.text = null
            gross.text = null
        }
    }
}
