/*
 * Turns an aggregated invoice response into the action-sheet entries a user may pick.
 * getActionable wraps the item's allowed actions in an ActionSheetItem and rebuilds the list on
 * each call, using the settlement flag and the technical-annulment check below.
 */
@file:JvmName("InvoiceAggregatedResponseKt")

package nav.gov.hu.icon.network.model.osz.invoices.aggregated

import java.util.ArrayList
import nav.gov.hu.icon.network.model.osz.invoices.response.Actions
import app.core.ActionSheetItem
import app.core.InvoiceAction

fun InvoiceAggregatedResponse.getActionable(detailsNeeded: Boolean = true): ActionSheetItem? {
  // No sheet is built when the item or its action list is null.
  val actions = invoice?.actions ?: return null
  return object : ActionSheetItem {
    override fun getActions(): Array<InvoiceAction> {
      val finalList = ArrayList<InvoiceAction>()
      // Entries keep a fixed order: details, modify, technical annulment, annulment, send,
      // settlement, share; e.g. actions [SETTLE, SEND], settled, detailsNeeded false and no share
      // action give [INVOICE_SEND, INVOICE_SETTLEMENT_CLEAR].
      if (detailsNeeded) finalList.add(InvoiceAction.INVOICE_DETAILS)

      //modification plus annulment only when no outstanding annulment
      if (actions.contains(Actions.CORRECT) && techAnnulmentSubmittable()) finalList.add(InvoiceAction.INVOICE_MODIFY)
      if (actions.contains(Actions.TECH_ANNULMENT) && techAnnulmentSubmittable()) finalList.add(
        InvoiceAction.INVOICE_TECH_ANNULMENT
      )
      if (actions.contains(Actions.STORNO) && techAnnulmentSubmittable()) finalList.add(InvoiceAction.INVOICE_ANNULMENT)
      if (actions.contains(Actions.SEND)) finalList.add(InvoiceAction.INVOICE_SEND)

      if (actions.contains(Actions.SETTLE)) {
        // A settled invoice offers clearing the settlement instead of settling.
        if (getSettledState()) {
          finalList.add(InvoiceAction.INVOICE_SETTLEMENT_CLEAR)
        } else {
          finalList.add(InvoiceAction.INVOICE_SETTLEMENT)
        }
      }

      val shareAction = invoice.invoice!!.pdfType?.shareAction
      if (shareAction != null) finalList.add(shareAction)

      return finalList.toTypedArray()
    }
  }
}

fun InvoiceAggregatedResponse.getSettledState(): Boolean {
  return invoice?.invoice?.extras?.settled ?: false
}

fun InvoiceAggregatedResponse.techAnnulmentSubmittable(): Boolean {
  // A missing item, invoice or extras counts as submittable; otherwise a stored
  // technical-annulment transaction id blocks it.
  return if (invoice == null || invoice.invoice == null || invoice.invoice.extras == null) {
    true
  } else invoice.invoice.extras?.techAnnulmentTransactionId == null
}
