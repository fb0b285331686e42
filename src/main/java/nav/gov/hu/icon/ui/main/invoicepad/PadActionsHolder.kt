/*
 * Pairs an invoice pad with its allowed actions, which the action sheet lists and the fragment
 * reads back.
 */
package nav.gov.hu.icon.ui.main.invoicepad

import app.core.ActionSheetItem
import app.core.InvoiceAction
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType

class PadActionsHolder(
    private val actions: Array<InvoiceAction>,
    override val relatedItem: InvoicePadType
) : ActionSheetItem {
    override fun getActions() = actions
}
