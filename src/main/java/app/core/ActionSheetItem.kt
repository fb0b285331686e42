package app.core

/** Something an action sheet opens for: the actions it offers, in the order the sheet lists them. */
interface ActionSheetItem {
    fun getActions(): Array<InvoiceAction>

    /** What the actions act on, for the screen that reads the choice back (null when it keeps that itself). */
    val relatedItem: Any? get() = null
}
