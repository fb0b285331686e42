package app.core

/** An entry of an action list (InvoiceAction's constants); its label and icon are the entry's own. */
interface ActionItem {
    /** What a screen reader says for the entry; null means the label is read. */
    val contentDescriptionRes: Int?
        get() = null
}
