package app.core

/** Something an action sheet opens for: the actions it offers, in the order the sheet lists them. */
interface ActionSheetItem {
    fun getActions(): Array<InvoiceAction>

    /** What the actions act on, for the screen that handles the chosen one. */
    fun getRelatedItem(): Any? = null
}
