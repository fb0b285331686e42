/*
 * Shows a bottom sheet of invoice actions and passes results through a selection-state holder
 * shared by request ID. On first access the fragment reads the request ID from its arguments,
 * looks up or creates the holder in DataHolderFactory.holders, and caches it. A chosen action is
 * posted to the holder's events, and the sheet reads its selection from the same holder, so that
 * holder must be populated before the sheet asks for it.
 */
package nav.gov.hu.icon.ui.main.invoices.actions

import hu.gov.nav.szamlazo.R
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
import app.core.SelectionState
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.ValueHolder

class OsaInvoiceActionListDialogFragment: ActionBottomSheetFragment() {

    // Creates the data holder for this request on first use and keeps it in the registry
    val dataHolderLazy = lazy {
        // The safe cast turns missing arguments, a missing key and a non-Int value into null, so
        // all three end in this exception on first access.
        val requestId = this@OsaInvoiceActionListDialogFragment.arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // A holder is created only when none is registered, so fragments sharing a requestId,
        // including a recreated one, reuse the same state.
        if (DataHolderFactory.holders[requestId] == null) {
            // The receiver is SelectionState::class.java, so the when picks the first branch whose
            // class equals it, and any class not listed throws.
            with(SelectionState::class.java) {
                DataHolderFactory.holders[requestId] =
                    when {
                        this == DefaultDataHolder::class.java -> {
                            DefaultDataHolder() as SelectionState
                        }
                        this == LookupDataHolder::class.java -> {
                            LookupDataHolder() as SelectionState
                        }
                        this == FilterListDataHolder::class.java -> {
                            FilterListDataHolder() as SelectionState
                        }
                        this == AdditionalFieldsDataHolder::class.java -> {
                            AdditionalFieldsDataHolder() as SelectionState
                        }
                        this == CategoryDataHolder::class.java -> {
                            CategoryDataHolder() as SelectionState
                        }
                        this == ListDialogDataHolder::class.java -> {
                            ListDialogDataHolder() as SelectionState
                        }
                        this == ValueHolder::class.java -> {
                            ValueHolder() as SelectionState
                        }
                        this == SelectionState::class.java -> {
                            SelectionState()
                        }
                        this == MultiChoiceDataHolder::class.java -> {
                            MultiChoiceDataHolder() as SelectionState
                        }
                        this == PartnerFilterViewModel::class.java -> {
                            PartnerFilterViewModel() as SelectionState
                        }
                        this == DateDataHolder::class.java -> {
                            DateDataHolder() as SelectionState
                        }
                        this == AmountDataHolder::class.java -> {
                            AmountDataHolder() as SelectionState
                        }
                        this == StateDataHolder::class.java -> {
                            StateDataHolder() as SelectionState
                        }
                        this == SimpleListDataHolder::class.java -> {
                            SimpleListDataHolder() as SelectionState
                        }
                        else -> {
                            throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                        }
                    }
            }
        }
        // The entry exists here, either from earlier or from the assignment above, and it is
        // stored as the lazy's value.
        DataHolderFactory.holders[requestId]!! as SelectionState
    }

    override fun onActionSelected(action: InvoiceAction) {
        // The chosen action goes to the shared holder's events, so other code holding the same
        // requestId's holder sees it.
        this.dataHolder.apply { events.postValue(action) }
    }

    /**
     * This throws if nothing has set the holder's selection before the sheet asks for it.
     */
    override fun getSelection(): ActionSheetItem = dataHolder.selection!!

    /**
     * Reads go through the lazy, so the first read requires the arguments with requestId to be set
     * already.
     */
    val dataHolder: SelectionState get() = dataHolderLazy.value

    override fun getTitleResId(): Int {
        return R.string.lbl_invoice_operations
    }
}
