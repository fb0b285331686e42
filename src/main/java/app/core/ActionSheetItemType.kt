package app.core

/** The screens that open an action sheet for what they show, each with the actions it offers. */
enum class ActionSheetItemType(private vararg val actions: InvoiceAction) : ActionSheetItem {
    PARTNER_DETAIL(InvoiceAction.MODIFY, InvoiceAction.DELETE, InvoiceAction.CREATE_INVOICE_TO_PARTNER),
    PRODUCT(InvoiceAction.VIEW, InvoiceAction.MODIFY, InvoiceAction.DELETE, InvoiceAction.CREATE_INVOICE_WITH_PRODUCT),
    PRODUCT_DETAIL(InvoiceAction.MODIFY, InvoiceAction.DELETE, InvoiceAction.CREATE_INVOICE_WITH_PRODUCT),
    TEMPLATE(InvoiceAction.CREATE_INVOICE_WITH_TEMPLATE, InvoiceAction.DELETE, InvoiceAction.MODIFY),
    ANNULMENT_APPROVAL(InvoiceAction.ANNULMENT_APPROVAL_APPROVE, InvoiceAction.ANNULMENT_APPROVAL_REJECT);

    override fun getActions(): Array<InvoiceAction> = arrayOf(*actions)
}
