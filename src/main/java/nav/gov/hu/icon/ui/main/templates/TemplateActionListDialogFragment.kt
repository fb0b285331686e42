/*
 * Bottom sheet of invoice actions for templates that reports the chosen action through a
 * SelectionState shared by request id. The holder is looked up in the DataHolderFactory.holders
 * registry under the "requestId" argument, and it is created and stored there on first use, so
 * other code using the same id sees the same state. getSelection takes the sheet's current
 * selection from that holder, and onActionSelected writes the picked action into the holder's
 * events.
 */
package nav.gov.hu.icon.ui.main.templates

import app.core.SelectionState
import app.core.ActionBottomSheetFragment
import app.core.ActionSheetItem
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.InvoiceAction
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.SelectionDataHolder
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.TextDataHolder
import app.core.ValueDataHolder
import hu.gov.nav.szamlazo.R

class TemplateActionListDialogFragment : ActionBottomSheetFragment() {

    private val dataHolder: SelectionState? by lazy {
        // A missing argument, or one that is not an Int, makes the safe cast yield null, so the
        // first access throws.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // The holder for this request is created on first use and then shared through the registry
        if (DataHolderFactory.holders.get(requestId) == null) {
            // The branch is chosen by comparing SelectionState's class with each holder class; if
            // none matches, an Exception is thrown and nothing is stored.
            val holder: SelectionState = when {
                SelectionState::class.java == AmountDataHolder::class.java -> AmountDataHolder() as SelectionState
                SelectionState::class.java == DefaultDataHolder::class.java -> DefaultDataHolder() as SelectionState
                SelectionState::class.java == FilterListDataHolder::class.java -> FilterListDataHolder() as SelectionState
                SelectionState::class.java == DateDataHolder::class.java -> DateDataHolder() as SelectionState
                SelectionState::class.java == CategoryDataHolder::class.java -> CategoryDataHolder() as SelectionState
                SelectionState::class.java == AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SelectionState
                SelectionState::class.java == LookupDataHolder::class.java -> LookupDataHolder() as SelectionState
                SelectionState::class.java == SelectionState::class.java -> SelectionState()
                SelectionState::class.java == MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SelectionState
                SelectionState::class.java == SimpleListDataHolder::class.java -> SimpleListDataHolder() as SelectionState
                SelectionState::class.java == StateDataHolder::class.java -> StateDataHolder() as SelectionState
                SelectionState::class.java == ValueDataHolder::class.java -> ValueDataHolder() as SelectionState
                SelectionState::class.java == ListDialogDataHolder::class.java -> ListDialogDataHolder() as SelectionState
                SelectionState::class.java == TextDataHolder::class.java -> TextDataHolder() as SelectionState
                SelectionState::class.java == SelectionDataHolder::class.java -> SelectionDataHolder() as SelectionState
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            // Storing the holder before the final lookup means later accesses with this id, from
            // here or elsewhere, reuse this instance rather than build a new one.
            DataHolderFactory.holders.put(requestId, holder)
        }
        // The lazy delegate caches this result, so this fragment reads the registry only on its
        // first access.
        DataHolderFactory.holders.get(requestId)!! as SelectionState
    }

    override fun getTitleResId(): Int = R.string.templates_action_dialog_title

    /**
     * Throws a NullPointerException when the shared holder has no selection.
     */
    override fun getSelection(): ActionSheetItem = dataHolder?.selection!!

    override fun onActionSelected(event: InvoiceAction) {
        // Passes the action to anything that reads the shared holder's events value.
        dataHolder?.events?.value = event
    }
}
