package nav.gov.hu.icon.ui.main.createInvoice.products

import app.core.ActionDataHolder
import app.core.ActionDialogFragment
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
import app.core.StateHolder
import app.core.ValueHolder
import hu.gov.nav.szamlazo.R

/**
 * Action sheet for a cart line; it shares its data holder with the caller through
 * DataHolderFactory under the "requestId" argument.
 */
class InvoiceCartActionListDialogFragment : ActionDialogFragment() {
	private val actionDataHolder: ActionDataHolder? by lazy {
		// The "requestId" argument must be an Int, otherwise the first access throws.
		val requestId = arguments?.get("requestId") as? Int
			?: throw Exception("Fragment.getDataHolder() -> Request ID was null")

		val registry = DataHolderFactory.instance
		// The holder is created only once per request ID, so later fragments with the same ID
		// reuse the same events and selection.
		if (registry.dataHolders[requestId] == null) {
			// creates a holder of the requested type on first access
			val holderType: Class<*> = ActionDataHolder::class.java
			val holder: ActionDataHolder = when (holderType) {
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
				PartnerFilterViewModel::class.java -> PartnerFilterViewModel() as ActionDataHolder
				SimpleListDataHolder::class.java -> SimpleListDataHolder() as ActionDataHolder
				StateDataHolder::class.java -> StateDataHolder() as ActionDataHolder
				StateHolder::class.java -> StateHolder() as ActionDataHolder
				ValueHolder::class.java -> ValueHolder() as ActionDataHolder
				else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
			}
			registry.dataHolders.put(requestId, holder)
		}
		registry.dataHolders[requestId]!! as ActionDataHolder
	}

	override fun getActions(): ActionSheetItem {
		// The holder's selection must be set before the sheet asks for its actions, otherwise this
		// throws.
		return actionDataHolder?.selection!!
	}

	override fun onActionSelected(action: InvoiceAction) {
		actionDataHolder?.events?.value = action
	}

	override fun getTitleResId(): Int {
		return R.string.lbl_action_title_product
	}
}
