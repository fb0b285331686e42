/*
 * Reads the product picker's serialized argument back out of a navigation bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.createInvoice.products.SelectProductArguments

/** The product picker's argument, under the key CreateInvoiceNavigation.toSelectProduct puts it. */
data class SelectProductArgs(val invoice: SelectProductArguments) : NavArgs {
    companion object {
        /**
         * A missing key or a value of another type falls back to a fresh SelectProductArguments,
         * so callers never get null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectProductArgs =
            SelectProductArgs(bundle.getSerializable("invoice") as? SelectProductArguments ?: SelectProductArguments())
    }
}
