package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The partner filter's arguments: the request id of its filter holder and the one of the partner
 * type picker it opens.
 */
data class PartnerFilterDialogFragmentArgs(val requestId: Int, val customerTypeRequestId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerFilterDialogFragmentArgs =
            PartnerFilterDialogFragmentArgs(bundle.getInt("requestId"), bundle.getInt("customerTypeRequestId"))
    }
}
