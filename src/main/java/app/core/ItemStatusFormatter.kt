package app.core

import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItem

/** A data exchange invoice's texts: its type's and operation's labels and its index. */
class ItemStatusFormatter(@StringRes val invoiceTypeRes: Int?, val indexText: String, @StringRes val operationRes: Int) {
    companion object {
        fun from(item: InvoiceRequestItem) = ItemStatusFormatter(
            item.invoiceType?.stringRes,
            item.invoiceIndex?.toString().orEmpty(),
            item.invoiceOperation?.stringRes ?: R.string.interface_traffic_unknown
        )
    }
}
