package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R

/** From the password step of the pairing to the failure screen, with the message it shows. */
class FinalizeConnectionFragmentDirections private constructor() {
    private class ToConnectionFailed(val errorMessage: String) : NavDirections {
        override val actionId = R.id.action_finalizeConnectionFragment_to_connectionFailedFragment
        override val arguments get() = Bundle().apply { putString("errorMessage", errorMessage) }
    }

    companion object {
        fun toConnectionFailed(errorMessage: String): NavDirections = ToConnectionFailed(errorMessage)
    }
}
