package app.core

/** A choice that also has a long label (a tooltip text), shown where there is room for it. */
interface LongLabeledEnum : ItemKind {
    val longStringRes: Int
}
