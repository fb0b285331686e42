/*
 * Builds the navigation directions of the annulment approval list. The two filter sheets take no
 * arguments, so action-only directions suffice; the others are anonymous NavDirections whose
 * bundle keys must match the argument names their destinations read.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel
import nav.gov.hu.icon.ui.utils.SerializableHolder

/**
 * The annulment approval list's sheets (date filter, filter, sort, a request's operations) and a
 * request's details; the sheets answering under requestId read it from their arguments.
 */
object ApprovalDirections {
    fun dateFilter(): NavDirections = ActionOnlyNavDirections(R.id.annulmentDateFilterFragment)

    fun filter(): NavDirections = ActionOnlyNavDirections(R.id.showAnnulmentFilterFragment)

    /**
     * The holder carries the sort orders the list offers, and requestId lets the sheet's answer
     * reach the list that asked.
     */
    fun sortDirections(requestId: Int, availableSortableOrders: SerializableHolder): NavDirections = object : NavDirections {
        override val actionId = R.id.showAnnulmentSortFragment
        override val arguments = bundleOf("requestId" to requestId, "availableSortableOrders" to availableSortableOrders)
    }

    fun actionList(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.showOsaAnnulmentApprovalOperations
        override val arguments = bundleOf("requestId" to requestId)
    }

    fun rowDirections(annulment: OsaAnnulmentUiModel): NavDirections = object : NavDirections {
        override val actionId = R.id.showOsaAnnulmentApprovalDetailsFragment
        // bundleOf accepts the model only as a Parcelable or Serializable and throws
        // IllegalArgumentException otherwise.
        override val arguments = bundleOf("arguments" to annulment)
    }
}
