package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The issued invoices' partner picker's argument: the request id its chosen partner carries back. */
data class InvoiceFilterPartnerFragmentArgs(val requestId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceFilterPartnerFragmentArgs =
            InvoiceFilterPartnerFragmentArgs(bundle.getString("requestId"))
    }
}
