/*
 * Handles the biometric opt-in prompt after an account change. Declining stores biometrics as
 * disabled and reopens MainActivity at once. Accepting stores them as enabled and reopens
 * MainActivity only when authenticateWithBiometrics invokes its callback. Either path sets the
 * account-changed flag, resets navigation, starts MainActivity and finishes the current activity.
 */
package nav.gov.hu.icon.ui.modules.auth.biometric

import android.content.Intent
import nav.gov.hu.icon.ui.activities.MainActivity
import app.core.BiometricAuthFragment
import app.core.UserDataManager
import app.core.authenticateWithBiometrics

class AccountChangeBiometricAuthEnableFragment : BiometricAuthFragment() {

    override fun onDismissBiometricAuth() {
        UserDataManager.setBiometricEnabled(false)
        MainActivity.setAccountChanged(true)
        openMainActivity()
    }

    override fun onEnableBiometricAuth() {
        UserDataManager.setBiometricEnabled(true)
        authenticateWithBiometrics {
            MainActivity.setAccountChanged(true)
            openMainActivity()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        MainActivity.resetNavigation()
        startActivity(intent)
        activity?.finish()
    }
}
