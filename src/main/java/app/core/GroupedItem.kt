package app.core

/**
 * Item kind that also reports its group, which is never null.
 */
interface GroupedItem : ItemKind {
    val group: EnumGroup
}
