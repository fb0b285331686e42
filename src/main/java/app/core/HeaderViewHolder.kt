package app.core

import androidx.recyclerview.widget.RecyclerView

/** A group's heading in the grouped list. */
class HeaderViewHolder(private val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(header: ListItem2.HeaderItem) {
        binding.title.text = header.text
    }
}
