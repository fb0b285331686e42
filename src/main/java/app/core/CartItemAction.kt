package app.core

/** The cart's action sheets: a line's actions, or the ways a line is added, each with what it offers. */
enum class CartItemAction(private vararg val actions: InvoiceAction) : ActionSheetItem {
    INVOICE_CART(InvoiceAction.MODIFY, InvoiceAction.DELETE),
    INVOICE_CART_ADD_PRODUCT(InvoiceAction.INVOICE_ADD_NEW_PRODUCT, InvoiceAction.INVOICE_ADD_EXISTING_PRODUCT),
    INVOICE_CART_ORIGINAL_ITEM(InvoiceAction.MODIFY),
    INVOICE_CART_KAUI_ITEM(InvoiceAction.DELETE),
    INVOICE_CART_LINE_EXPRESSION_ITEM(InvoiceAction.DELETE);

    override fun getActions(): Array<InvoiceAction> = arrayOf(*actions)
}
