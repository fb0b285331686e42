package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The filter's partner picker's argument, under the key SelectorDirections puts it. */
data class InvoiceFilterPartnerFragmentArgs(val requestId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceFilterPartnerFragmentArgs = InvoiceFilterPartnerFragmentArgs(bundle.getString("requestId"))
    }
}
