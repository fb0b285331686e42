package nav.gov.hu.icon.ui.main.partners.bottomsheets

import hu.gov.nav.szamlazo.R
import app.core.ActionBottomSheetFragment
import app.core.ActionDataHolder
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
    val dataHolder: ActionDataHolder? by lazy {
        // The arguments must hold an Int under "requestId". A missing value or another type
        // throws.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // Holders live in the registry keyed by request id, so the requester and this sheet share
        // one instance. A new holder is created only when none exists yet.
        if (DataHolderFactory.holders.get(requestId) == null) {
            // With type fixed to ActionDataHolder, the when always yields a plain
            // ActionDataHolder.
            val type: Class<*> = ActionDataHolder::class.java
            val holder: ActionDataHolder = when (type) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as ActionDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as ActionDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as ActionDataHolder
                DateDataHolder::class.java -> DateDataHolder() as ActionDataHolder
                DefaultDataHolder::class.java -> DefaultDataHolder() as ActionDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as ActionDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as ActionDataHolder
                ActionDataHolder::class.java -> ActionDataHolder()
                LookupDataHolder::class.java -> LookupDataHolder() as ActionDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as ActionDataHolder
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as ActionDataHolder
                StateDataHolder::class.java -> StateDataHolder() as ActionDataHolder
                StateHolder::class.java -> StateHolder() as ActionDataHolder
                ValueHolder::class.java -> ValueHolder() as ActionDataHolder
                SelectionDataHolder::class.java -> SelectionDataHolder() as ActionDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders.put(requestId, holder)
        }
        // Reads back from the registry, so a holder registered earlier under this id wins. A
        // non-ActionDataHolder entry fails this cast.
        DataHolderFactory.holders.get(requestId)!! as ActionDataHolder
    }

    /**
     * Throws if the holder returns no selection.
     */
    override fun getSelection(): ActionSheetItem = dataHolder?.getSelection()!!

    override fun getTitleRes(): Int = R.string.lbl_action_title_partner

    /**
     * The chosen action goes to the holder's events, where the requester picks it up.
     */
    override fun onActionSelected(e: InvoiceAction) { dataHolder?.getEvents()?.setValue(e) }
}
