package app.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse

private class PairingAction(override val actionId: Int, override val arguments: Bundle) : NavDirections

/** Where the new account's code reader leads: the password step with the scanned code, or the failure screen. */
object PairingDirections {
    fun fromResponse(response: DevicePairingStartResponse): NavDirections =
        PairingAction(R.id.action_newAccountCodeReaderFragment_to_newAccountPasswordFragment, bundleOf("pairingStartResponse" to response))

    fun fromError(errorMessage: String): NavDirections =
        PairingAction(R.id.action_newAccountCodeReaderFragment_to_newAccountAddFailedFragment, bundleOf("errorMessage" to errorMessage))
}

/** A failed pairing of a new account ends on the failure screen with its message. */
object ErrorDirections {
    fun fromMessage(errorMessage: String): NavDirections =
        PairingAction(R.id.newAccountAddFailedFragment, bundleOf("errorMessage" to errorMessage))
}
