package app.core

/** How a list row shows its choice; the id is the row's item type in the adapter. */
enum class ViewHolderType(val id: Int) {
    SELECTABLE_WITH_INDICATOR_ITEM(ViewIds.selectable_with_indicator_item_id),
    SELECTABLE_WITH_SWITCH_ITEM(ViewIds.selectable_with_switch_item_id),
}
