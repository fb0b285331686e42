package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R

/** The accounts list's second button: the account manager; a partner's action sheet and its form. */
object NavigationDirections {
    fun secondaryAction(): NavDirections = ActionOnlyNavDirections(R.id.action_accountsListFragment_to_accountManagerFragment)

    /** The partner's action sheet, answering through the holder under [requestId]. */
    fun actionWithId(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.action_partnerDetailFragment_to_partnerActionListDialogFragment
        override val arguments = bundleOf("requestId" to requestId)
    }

    /** The form that modifies the partner the details show. */
    fun actionFromDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_partnerDetailFragment_to_createPartnerFragment)
}
