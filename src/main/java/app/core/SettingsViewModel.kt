package app.core

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The settings that the user's saved data holds. */
class SettingsViewModel @Inject constructor() : ViewModel() {
    fun isBiometricEnabled(): Boolean = UserDataManager.isBiometricEnabled

    fun setBiometricEnabled(enabled: Boolean) = UserDataManager.setBiometricEnabled(enabled)
}
