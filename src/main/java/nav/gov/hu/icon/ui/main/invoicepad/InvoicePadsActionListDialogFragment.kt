/*
 * Shows a bottom sheet of invoice pad actions and hands the chosen action back through a selection
 * holder shared by request ID. The holder is looked up, or created and stored, in
 * DataHolderFactory.holders under the "requestId" fragment argument, so the code that opens the
 * sheet and the sheet itself reach the same instance. The item on display comes from that holder's
 * selection, and each picked action is posted to its events. The title is set once the view has
 * been created.
 */
package nav.gov.hu.icon.ui.main.invoicepad

import android.os.Bundle
import android.view.View
import app.core.SelectionState
import app.core.ActionSheetItem
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.ActionBottomSheetFragment
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.ContentDescriptionFormatter
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.InvoiceAction
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.ValueHolder
import hu.gov.nav.szamlazo.R

class InvoicePadsActionListDialogFragment : ActionBottomSheetFragment() {

    /**
     * Resolved on first access and then cached; it throws if the "requestId" argument is missing
     * or is not an Int, so the fragment must always be created with that argument.
     */
    val dataHolder: SelectionState by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // A holder is built only when none is registered for this ID, so an existing holder is
        // reused along with whatever selection and observers it already has.
        if (DataHolderFactory.holders[requestId] == null) {
            // Creates a new holder of the requested type and registers it under the request ID
            val holderClass: Class<*> = SelectionState::class.java
            val holder: SelectionState = when (holderClass) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SelectionState
                AmountDataHolder::class.java -> AmountDataHolder() as SelectionState
                CategoryDataHolder::class.java -> CategoryDataHolder() as SelectionState
                DateDataHolder::class.java -> DateDataHolder() as SelectionState
                DefaultDataHolder::class.java -> DefaultDataHolder() as SelectionState
                FilterListDataHolder::class.java -> FilterListDataHolder() as SelectionState
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SelectionState
                SelectionState::class.java -> SelectionState()
                LookupDataHolder::class.java -> LookupDataHolder() as SelectionState
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SelectionState
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as SelectionState
                StateDataHolder::class.java -> StateDataHolder() as SelectionState
                ValueHolder::class.java -> ValueHolder() as SelectionState
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders.put(requestId, holder)
        }
        // The stored value is cast back to SelectionState; a holder of another type stored under
        // the same ID would throw ClassCastException here.
        DataHolderFactory.holders[requestId]!! as SelectionState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is built before the view, so updateTitle can reach it at this point.
        updateTitle()
    }

    override fun getTitleResId() = R.string.invoice_pad_action_dialog_title

    /**
     * Throws NullPointerException if the holder has no selection, so the opener must set it before
     * the sheet is shown.
     */
    override fun getSelection(): ActionSheetItem = dataHolder.selection!!

    override fun onActionSelected(e: InvoiceAction) {
        // The action is published on the shared holder rather than returned, so whatever observes
        // that holder's events reacts to the choice.
        dataHolder.events.postValue(e)
    }

    /**
     * Updates the title.
     */
    fun updateTitle() {
        // If dialog is null, the call is skipped and the title stays unset; the string is passed
        // through ContentDescriptionFormatter.formatParagraph before it is used.
        dialog?.setTitle(
            ContentDescriptionFormatter.formatParagraph(requireContext(), getString(getTitleResId())),
        )
    }
}
