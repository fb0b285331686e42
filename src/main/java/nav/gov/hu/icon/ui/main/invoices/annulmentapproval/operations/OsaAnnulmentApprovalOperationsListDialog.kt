/*
 * Presents annulment and approval actions in a bottom sheet and publishes the chosen action into a
 * SelectionState that DataHolderFactory shares under the fragment's requestId argument.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.operations

import app.core.SelectionState
import app.core.ActionSheetItem
import app.core.ActionSheetItemType
import app.core.ActionBottomSheetFragment
import app.core.DataHolder
import app.core.DataHolderFactory
import app.core.InvoiceAction
import hu.gov.nav.szamlazo.R

/**
 * Action list dialog offering the technical annulment and approval operations.
 */
class OsaAnnulmentApprovalOperationsListDialog() :
    ActionBottomSheetFragment() {

    /**
     * Built on first access, so the arguments must be set by then; a missing or non-Int requestId
     * throws.
     */
    val dataHolder: SelectionState? by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")

        // The holder is created on first request and reused afterwards
        if (DataHolderFactory.holders[requestId] == null) {
            DataHolderFactory.holders.put(requestId, SelectionState())
        }

        val holder: DataHolder = DataHolderFactory.holders[requestId]!!
        // Throws ClassCastException if a different holder type is already stored under this
        // requestId.
        holder as SelectionState
    }

    override fun onActionSelected(action: InvoiceAction) {
        // If nothing has read dataHolder yet, this first access creates the shared holder.
        dataHolder?.events?.value = action
    }

    override fun getTitleResId(): Int = R.string.lbl_osa_technical_annulment_approval_operations_title

    override fun getSelection(): ActionSheetItem = ActionSheetItemType.ANNULMENT_APPROVAL
}
