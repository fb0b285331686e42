package app.core

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R

/** The accounts list's second button: the account manager. */
object NavigationDirections {
    fun secondaryAction(): NavDirections = ActionOnlyNavDirections(R.id.action_accountsListFragment_to_accountManagerFragment)
}
