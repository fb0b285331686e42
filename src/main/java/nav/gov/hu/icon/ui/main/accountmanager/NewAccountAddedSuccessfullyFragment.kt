package nav.gov.hu.icon.ui.main.accountmanager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.UserDataManager
import app.core.ViewIds
import app.core.hideBottomNavigation
import app.core.isNetworkAvailable
import app.core.navigateTo
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.activities.MainActivity

/**
 * Fragment class to handle the successful account addition scenario.
 */
class NewAccountAddedSuccessfullyFragment : Fragment() {
    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) returns.
     * Used to set up the view by finding the next button and setting click listeners.
    */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNavigation()
        this.view?.findViewById<View>(ViewIds.nextButton)!!.setOnClickListener {
            // Go straight to MainActivity when offline, or when biometrics are on and the account
            // count is not exactly one. For example, adding a second account with biometrics
            // enabled skips the enable step. Otherwise the biometric enable screen follows.
            if (
                (!isNetworkAvailable())
                || (UserDataManager.userSavedDataList.userSavedDataList.size != 1 && UserDataManager.isBiometricEnabled)
            ) {
                // The flag is set before openMainAndFinish, which then calls
                // MainActivity.resetRestartRequired before starting the activity.
                MainActivity.setRestartRequired(true)
                openMainAndFinish()
            } else
                navigateTo(R.id.action_newAccountAddedSuccessfullyFragment_to_accountChangeBiometricAuthEnableFragment)
        }
    }

    /**
     * Opens the main activity and finishes the current activity.
     */
    private fun openMainAndFinish() {
        val intent: Intent = Intent(
            activity,
            MainActivity::class.java
        )
        MainActivity.resetRestartRequired()
        startActivity(intent)
        // Finishing the host activity keeps Back from returning to this success screen.
        this.activity?.finish()
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * Inflates the layout for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_connection_successful,
            container,
            false
        )
    }
}
