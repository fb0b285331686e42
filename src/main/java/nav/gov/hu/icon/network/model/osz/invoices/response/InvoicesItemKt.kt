/*
 * Turns an invoice item into an action-sheet entry and reads and writes its settled and
 * technical-annulment state through the invoice extras. Each getActions call rebuilds the list.
 * Modify, technical annulment and annulment also need techAnnulmentSubmittable. settledState
 * decides between the settle and clear-settlement actions.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import app.core.ActionSheetItem
import app.core.InvoiceAction
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/**
 * With detailsNeeded false and null actions, the result holds only the PDF share action, if there
 * is one, and otherwise it is empty.
 */
fun InvoicesItem.getActionable(detailsNeeded: Boolean = true): ActionSheetItem {
    val itemActions = actions ?: emptyList()
    return object : ActionSheetItem {
        override fun getActions(): Array<InvoiceAction> {
            val actions = mutableListOf<InvoiceAction>()
            if (detailsNeeded) {
                actions.add(InvoiceAction.INVOICE_DETAILS)
            }
            // Example: actions [CORRECT, SEND] with a tech-annulment transaction id set and a
            // status other than ABORTED give [INVOICE_DETAILS, INVOICE_SEND], plus any share
            // action.
            if (itemActions.contains(Actions.CORRECT) && techAnnulmentSubmittable()) {
                actions.add(InvoiceAction.INVOICE_MODIFY)
            }
            if (itemActions.contains(Actions.TECH_ANNULMENT) && techAnnulmentSubmittable()) {
                actions.add(InvoiceAction.INVOICE_TECH_ANNULMENT)
            }
            if (itemActions.contains(Actions.STORNO) && techAnnulmentSubmittable()) {
                actions.add(InvoiceAction.INVOICE_ANNULMENT)
            }
            if (itemActions.contains(Actions.SEND)) {
                actions.add(InvoiceAction.INVOICE_SEND)
            }
            if (itemActions.contains(Actions.SETTLE)) {
                if (settledState) actions.add(InvoiceAction.INVOICE_SETTLEMENT_CLEAR) else actions.add(
                    InvoiceAction.INVOICE_SETTLEMENT
                )
            }
            val pdfType: PdfPreviewType? = invoice.pdfType
            pdfType?.shareAction?.let {
                actions.add(it)
            }
            return actions.toTypedArray()
        }
    }
}

var InvoicesItem.settledState: Boolean
    get() = invoice.extras?.settled ?: false
    set(state) {
        if (invoice.extras != null) {
            invoice.extras!!.settled = state
        } else {
            // Creates extras when they are missing, so writing false still leaves non-null extras.
            invoice.extras = Extras().also {
                it.settled = state
            }
        }
    }

/**
 * True when no technical annulment transaction exists or its status is ABORTED. Missing extras
 * count as submittable.
 */
fun InvoicesItem.techAnnulmentSubmittable() =
    invoice.extras?.techAnnulmentTransactionId == null || invoice.extras?.techAnnulmentNavStatus == NavStatus.ABORTED
