package app.core

import androidx.recyclerview.widget.DiffUtil

/** OptionListAdapter's diff: a row is the same option when the ids match, and unchanged when all fields match. */
object OptionDiffCallback : DiffUtil.ItemCallback<FilterOption>() {
    override fun areItemsTheSame(oldItem: FilterOption, newItem: FilterOption): Boolean =
        oldItem.optionId == newItem.optionId

    override fun areContentsTheSame(oldItem: FilterOption, newItem: FilterOption): Boolean =
        oldItem == newItem
}
