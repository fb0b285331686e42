package nav.gov.hu.icon.ui.main.products.bottomsheets

import app.core.ActionBottomSheetFragment
import app.core.ActionSheetItem
import app.core.DataHolderFactory
import app.core.InvoiceAction
import app.core.SelectionState
import hu.gov.nav.szamlazo.R

class ProductActionListDialogFragment : ActionBottomSheetFragment() {

    // The holder is shared through the registry under the "requestId" argument and created on first access
    private val dataHolder by lazy {
        // A missing or non-Int requestId throws on the first use of dataHolder.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        if (DataHolderFactory.holders.get(requestId) == null) {
            DataHolderFactory.holders.put(requestId, SelectionState())
        }
        // The cast fails if a different holder type is already registered under this id.
        DataHolderFactory.holders.get(requestId)!! as SelectionState
    }

    override fun getSelection(): ActionSheetItem = dataHolder?.selection!!

    override fun getTitleResId(): Int {
        return R.string.lbl_action_title_product
    }

    // Posted, so the screen gets the action once the dismissed sheet has left the back stack.
    override fun onActionSelected(menu: InvoiceAction) {
        dataHolder?.events?.postValue(menu)
    }
}
