/*
 * Shows invoice actions in a bottom sheet and reports the chosen one through a shared selection
 * holder. The holder is looked up in DataHolderFactory.holders under the Int requestId argument,
 * so code reading the same key sees the same object. The sheet reads its current selection from
 * that holder and posts each chosen action to the holder's events.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.operations

import androidx.annotation.StringRes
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
import app.core.PartnerFilterViewModel
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.ValueHolder
import hu.gov.nav.szamlazo.R

class OszInvoiceActionListDialogFragment : ActionBottomSheetFragment() {

    @StringRes
    override fun getTitleResId(): Int = R.string.lbl_osz_invoice_actions_title

    /**
     * Throws NullPointerException if the holder has no selection yet.
     */
    override fun getSelection(): ActionSheetItem = dataHolder.selection!!

    override fun onActionSelected(action: InvoiceAction) {
        dataHolder.events.postValue(action)
    }

    /**
     * Looks up the holder registered under the "requestId" argument, creating it first if missing.
     */
    private val dataHolder: SelectionState by lazy {
        // A missing requestId argument and a non-Int value both end in the exception below; this
        // block runs once, on the first access to dataHolder.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")

        // A holder is created only when the key has none, so an existing holder and its state are
        // reused.
        if (DataHolderFactory.holders.get(requestId) == null) {
            DataHolderFactory.holders.put(
                requestId,
                when (SelectionState::class.java) {
                    DefaultDataHolder::class.java -> DefaultDataHolder()
                    LookupDataHolder::class.java -> LookupDataHolder()
                    FilterListDataHolder::class.java -> FilterListDataHolder()
                    AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder()
                    CategoryDataHolder::class.java -> CategoryDataHolder()
                    ListDialogDataHolder::class.java -> ListDialogDataHolder()
                    ValueHolder::class.java -> ValueHolder()
                    SelectionState::class.java -> SelectionState()
                    MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder()
                    PartnerFilterViewModel::class.java -> PartnerFilterViewModel()
                    DateDataHolder::class.java -> DateDataHolder()
                    AmountDataHolder::class.java -> AmountDataHolder()
                    SimpleListDataHolder::class.java -> SimpleListDataHolder()
                    StateDataHolder::class.java -> StateDataHolder()
                    else ->  throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                }
            )
        }

        // The cast throws ClassCastException if the key already holds an object that is not a
        // SelectionState.
        return@lazy DataHolderFactory.holders.get(requestId)!! as SelectionState
    }
}
