/*
 * Shows the product action sheet for one cart line and hands the chosen action back through a
 * SelectionState kept in DataHolderFactory's shared holder map. The holder is resolved lazily on
 * first use, and it is created and registered if no entry exists, so the caller and this sheet
 * share one object. getSelection reads the line to act on from that holder, and onActionSelected
 * writes the picked InvoiceAction into its events, where the caller can pick it up.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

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

/**
 * Action sheet for a cart line; it shares its data holder with the caller through
 * DataHolderFactory under the "requestId" argument.
 */
class InvoiceCartActionListDialogFragment : ActionBottomSheetFragment() {
	/**
	 * Resolved once, on first access. It throws if the requestId argument is missing or is not an
	 * Int, so the fragment must be created with one.
	 */
	private val actionDataHolder: SelectionState? by lazy {
		val requestId = arguments?.get("requestId") as? Int
			?: throw Exception("Fragment.getDataHolder() -> Request ID was null")

		val registry = DataHolderFactory.instance
		if (registry.holders[requestId] == null) {
			// creates a holder of the requested type on first access
			val holderType: Class<*> = SelectionState::class.java
			val holder: SelectionState = when (holderType) {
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
				PartnerFilterViewModel::class.java -> PartnerFilterViewModel() as SelectionState
				SimpleListDataHolder::class.java -> SimpleListDataHolder() as SelectionState
				StateDataHolder::class.java -> StateDataHolder() as SelectionState
				ValueHolder::class.java -> ValueHolder() as SelectionState
				else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
			}
			// Registering the new holder means later lookups under the same requestId, here or
			// from the caller, get this same instance.
			registry.holders.put(requestId, holder)
		}
		registry.holders[requestId]!! as SelectionState
	}

	override fun getSelection(): ActionSheetItem {
		// Throws if the holder has no selection, so the caller must set it before the sheet asks
		// for it.
		return actionDataHolder?.selection!!
	}

	override fun onActionSelected(action: InvoiceAction) {
		// If events is null, the action is dropped; otherwise it replaces the current value.
		actionDataHolder?.events?.value = action
	}

	override fun getTitleResId(): Int {
		return R.string.lbl_action_title_product
	}
}
