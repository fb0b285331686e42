package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse

/** The new account's password step's argument: the scanned pairing code. */
data class NewAccountPasswordFragmentArgs(val pairingStartResponse: DevicePairingStartResponse?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            NewAccountPasswordFragmentArgs(bundle.getSerializable("pairingStartResponse") as DevicePairingStartResponse?)
    }
}

/** Adding an account pairs as the first pairing does. */
typealias NewAccountPasswordViewModel = PairingViewModel
