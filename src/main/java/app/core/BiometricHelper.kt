package app.core

import android.content.Context
import androidx.biometric.BiometricManager

/** Whether the device can take a biometric login, as BiometricManager's status codes say. */
class BiometricHelper private constructor(private val manager: BiometricManager) {

    fun canAuthenticate(): Int = manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    companion object {
        fun from(context: Context): BiometricHelper = BiometricHelper(BiometricManager.from(context))
    }
}
