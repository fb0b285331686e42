package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The failure screen's argument: the message that tells why the pairing failed. */
data class ConnectionFailedFragmentArgs(val errorMessage: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConnectionFailedFragmentArgs(bundle.getString("errorMessage"))
    }
}
