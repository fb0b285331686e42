/*
 * Builds the navigation actions for the data exchange list's filter sheet, which takes no
 * arguments, and for its sort sheet, which takes a request id and the orders it offers.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.utils.SerializableHolder

/**
 * The data exchange list's sheets: its filter, and the sort sheet answering under requestId.
 */
object FilterDialogDirections {
    fun showFilter(): NavDirections = ActionOnlyNavDirections(R.id.showDataExchangeFilterFragment)

    fun showSortSelector(requestId: Int, availableSortableOrders: SerializableHolder): NavDirections = object : NavDirections {
        override val actionId = R.id.showDataExchangeSortFragment
        // The bundle is built once, when showSortSelector creates this object.
        override val arguments = bundleOf("requestId" to requestId, "availableSortableOrders" to availableSortableOrders)
    }
}
