package app.core

import androidx.lifecycle.MutableLiveData
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.products.ProductFilterAction

/**
 * The product list's filter under its request id, shared with the filter sheet: the filter the
 * list applies (the sheet starts from it), the one the sheet hands back, and what to do with it.
 */
class ProductFilterDataHolder : DataHolder {
    var filterParams: ProductFilterParams? = null
    val appliedFilter = MutableLiveData<ProductFilterParams>()
    val filterAction = MutableLiveData<ProductFilterAction?>()

    /** The invoice's currency, when the list picks products for an invoice in one. */
    var currency: InvoiceCurrency? = null
}
