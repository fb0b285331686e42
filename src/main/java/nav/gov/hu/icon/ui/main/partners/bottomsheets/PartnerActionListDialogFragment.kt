/*
 * Action bottom sheet for partners that takes its selection from a SelectionState kept in
 * DataHolderFactory.holders under the Int "requestId" argument. The chosen InvoiceAction goes back
 * through that holder's events. The holder is looked up lazily, so the arguments must be set
 * before getSelection or onActionSelected runs. Through the registry, the code that opened the
 * sheet and the sheet share one holder per request id.
 */
package nav.gov.hu.icon.ui.main.partners.bottomsheets

import hu.gov.nav.szamlazo.R
import app.core.ActionBottomSheetFragment
import app.core.SelectionState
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
import app.core.StateHolder
import app.core.ValueHolder

class PartnerActionListDialogFragment : ActionBottomSheetFragment() {

    // Looks up the data holder registered for this request, creating it on first access.
    val dataHolder: SelectionState? by lazy {
        // A missing argument, or one that is not an Int, stops here with an exception.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // A holder is created and stored only when none exists for this id, so reopening the sheet
        // with the same id reuses the existing holder and its state.
        if (DataHolderFactory.holders.get(requestId) == null) {
            // With type fixed to SelectionState, the when always yields a plain
            // SelectionState.
            val type: Class<*> = SelectionState::class.java
            val holder: SelectionState = when (type) {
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
                StateHolder::class.java -> StateHolder() as SelectionState
                ValueHolder::class.java -> ValueHolder() as SelectionState
                SelectionDataHolder::class.java -> SelectionDataHolder() as SelectionState
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders.put(requestId, holder)
        }
        // Reads back from the registry, so a holder registered earlier under this id wins. A
        // non-SelectionState entry fails this cast.
        DataHolderFactory.holders.get(requestId)!! as SelectionState
    }

    /**
     * The non-null assertion throws if the holder returns no selection, so the holder must be
     * filled before the sheet asks for its items.
     */
    override fun getSelection(): ActionSheetItem = dataHolder?.getSelection()!!

    override fun getTitleResId(): Int = R.string.lbl_action_title_partner

    /**
     * Sets the chosen action on the holder's events value, where code watching that holder for
     * this request can react to it.
     */
    override fun onActionSelected(e: InvoiceAction) { dataHolder?.getEvents()?.setValue(e) }
}
