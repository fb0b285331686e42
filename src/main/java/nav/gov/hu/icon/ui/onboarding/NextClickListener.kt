/*
 * Decides where to go after a successful pairing. With a network connection and either exactly one
 * saved account or biometrics turned off, it opens biometric setup; in every other case it starts
 * the main activity.
 */
package nav.gov.hu.icon.ui.onboarding

import android.view.View
import app.core.ConnectionSuccessfulDirections
import app.core.UserDataManager
import app.core.isNetworkAvailable
import app.core.navigateWithDirections
import app.core.startMainActivity
import com.google.android.material.button.MaterialButton

class NextClickListener(
    private val view: View,
    private val fragment: ConnectionSuccessfulFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val button = view as MaterialButton

        if (fragment.isNetworkAvailable()) {
            // Example: two saved accounts with biometrics on skips setup and starts the main
            // activity, and being offline always does too.
            if (UserDataManager.userSavedDataList.userSavedDataList.size == 1 || !UserDataManager.isBiometricEnabled) {
                fragment.navigateWithDirections(
                    ConnectionSuccessfulDirections.Companion.actionToBiometricAuthentication()
                )
                // Returning here keeps the main activity from also starting.
                return
            }
        }
        fragment.startMainActivity()
    }
}
