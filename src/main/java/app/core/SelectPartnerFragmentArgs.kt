package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The partner picker's arguments, under the keys CreateInvoiceDatesFragmentDirections puts them. */
data class SelectPartnerFragmentArgs(val navigateFromDates: Boolean = false, val navigateFromTemplate: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPartnerFragmentArgs =
            SelectPartnerFragmentArgs(bundle.getBoolean("navigateFromDates"), bundle.getBoolean("navigateFromTemplate"))
    }
}
