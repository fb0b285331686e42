package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation
import nav.gov.hu.icon.ui.main.createInvoice.products.InvoiceCartViewModel

/** Makes the cart's view model for the operation the cart screen was opened with. */
internal class InvoiceCartViewModelFactory(private val cartOperation: CartOperation) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InvoiceCartViewModel(cartOperation) as T
}
