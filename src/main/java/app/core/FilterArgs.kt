package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The invoices' filter sheet's argument (0 inbound, else outbound), under the key OsaInvoiceNavDirections puts it. */
data class FilterArgs(val direction: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterArgs = FilterArgs(bundle.getInt("direction"))
    }
}
