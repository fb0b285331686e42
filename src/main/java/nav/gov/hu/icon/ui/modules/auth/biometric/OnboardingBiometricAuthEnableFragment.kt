/*
 * Handles the biometric opt-in prompt during onboarding. Declining stores biometrics as disabled
 * and starts the main activity. Accepting stores them as enabled, and once
 * authenticateWithBiometrics invokes its callback it calls restartMainWithAuth(false).
 */
package nav.gov.hu.icon.ui.modules.auth.biometric

import app.core.BiometricAuthFragment
import app.core.UserDataManager
import app.core.authenticateWithBiometrics
import app.core.restartMainWithAuth
import app.core.startMainActivity

class OnboardingBiometricAuthEnableFragment : BiometricAuthFragment() {

    override fun onDismissBiometricAuth() {
        UserDataManager.setBiometricEnabled(false)
        startMainActivity()
    }

    override fun onEnableBiometricAuth() {
        UserDataManager.setBiometricEnabled(true)
        authenticateWithBiometrics {
            restartMainWithAuth(false)
        }
    }
}
