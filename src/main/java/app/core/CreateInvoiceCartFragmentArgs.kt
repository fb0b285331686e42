package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation

/** The cart's argument, under the key the dates' and the partner picker's directions put it. */
internal data class CreateInvoiceCartFragmentArgs(val cartOperation: CartOperation) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateInvoiceCartFragmentArgs =
            CreateInvoiceCartFragmentArgs(bundle.getSerializable("cartOperation") as CartOperation)
    }
}
