package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem

/**
 * The details screen's argument: the data exchange's row, under the key the list puts it.
 */
data class InvoiceDataExchangeDetailsFragmentArgs(val rowItem: InvoiceRequestRowItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceDataExchangeDetailsFragmentArgs {
            bundle.classLoader = InvoiceDataExchangeDetailsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return InvoiceDataExchangeDetailsFragmentArgs(bundle.getSerializable("invoiceRequestRowItem") as InvoiceRequestRowItem)
        }
    }
}
