package app.core

import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

object InvoiceUtils {

    /**
     * A null or empty list counts as ready, and a single invalid item makes the result false.
     */
    fun allItemsReady(items: List<ProductUiModel>?): Boolean {
        var ready = true
        items?.forEach { if (!it.isValid()) ready = false }
        return ready
    }

    /** Currency of the first item that has one, otherwise parsed from the first item with a currency text. */
    fun getSelectedCurrency(items: List<ProductUiModel>?): InvoiceCurrency? {
        // The cast throws if the first pair value is not an InvoiceCurrency, and valueOf throws
        // IllegalArgumentException for text matching no constant.
        return items?.firstOrNull { it.currency != null }?.let { it.currency?.first as InvoiceCurrency }
            ?: items?.firstOrNull { it.currencyText != null }?.let { InvoiceCurrency.valueOf(it.currencyText!!) }
    }
}
