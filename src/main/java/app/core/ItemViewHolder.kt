package app.core

import androidx.recyclerview.widget.RecyclerView

/** A choice in the grouped list: its label, whether it is the chosen one, and the click that picks it. */
class ItemViewHolder(private val binding: EnumItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem2.SelectableItem, listener: (ListItem2.SelectableItem) -> Unit) {
        val type = item.type
        binding.root.setText(if (type is LongLabeledEnum) type.longStringRes else type.stringRes)
        binding.root.isChecked = item.isSelected
        binding.root.setOnClickListener { listener(item) }
    }
}
