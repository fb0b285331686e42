package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.utils.SerializableHolder

/**
 * The issued invoices' sheets: the invoice filter, the date filter, the sort sheet and the action
 * sheet, the last two answering under requestId.
 */
object InvoicesFragmentDirections {
    fun actionCreateInvoice(): NavDirections = ActionOnlyNavDirections(R.id.showInvoiceFilterFragment)

    fun actionDateFilter(): NavDirections = ActionOnlyNavDirections(R.id.showInvoiceDateFilterFragment)

    fun actionSort(requestId: Int, availableSortableOrders: SerializableHolder): NavDirections = object : NavDirections {
        override val actionId = R.id.showOszInvoicesSortFragment
        override val arguments = bundleOf("requestId" to requestId, "availableSortableOrders" to availableSortableOrders)
    }

    fun actionItemAction(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.showOszInvoiceActionListFragment
        override val arguments = bundleOf("requestId" to requestId)
    }
}

/** The issued invoice's action sheet from its details, answering under requestId. */
object ActionSelectorDirections {
    fun showActionSelector(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.showOszInvoiceActionListFragment
        override val arguments = bundleOf("requestId" to requestId)
    }
}
