/*
 * Holds the product list's query state (sort, filters and search text) and turns it into product
 * loads through the repository. Setting filterParams or searchText only merges them into
 * mergedFilterParams via applyFilters, and nothing is fetched until refresh rebuilds the request.
 * The request's setter publishes the counts and calls loadProducts. The initial request comes from
 * its initializer, which bypasses the setter, so the first load also needs a refresh call.
 */
package app.core

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import util.isNullOrNone

class ProductListViewModel @Inject constructor(
    private val productRepo: ProductRepository
) : ViewModel() {

    //Query params
    var invoice: InvoiceCurrency? = null
        get() = field ?: CreateInvoiceState.instance.activeStep
    var searchText: String? = null
        set(text) {
            field = text
            applyFilters()
        }
    var activeFilterCount: Int = 0
        private set
    var sortParams: List<QueryParamsItem>? = defaultSort()
        private set

    var filterParams = defaultFilterParams()
        set(filterItem) {
            // Stores its own copy, not the caller's instance.
            field = filterItem.copy()
            applyFilters()
        }

    val filterLiveData = MutableLiveData<ProductFilterParams>()

    private var mergedFilterParams = defaultFilterParams()

    val filterCountLiveData = MutableLiveData(0)
    val queryCountLiveData = MutableLiveData(0)

    private var request: ProductsRequest = buildRequest()
        private set(value) {
            field = value
            // filterCountLiveData counts the explicit filters, while activeFilterCount counts the
            // merged ones that the request actually sends.
            filterCountLiveData.postValue(filterParams.filterCount())
            activeFilterCount = mergedFilterParams.filterCount()
            // Equals the number of sort items, or 0 after sorting is cleared with
            // setSortParams(null).
            queryCountLiveData.postValue(value.queryParams?.size ?: 0)
            productRepo.loadProducts(value)
        }


    private fun defaultSort() =
        listOf(
            QueryParamsItem(
                type = QueryParamsType.ASC,
                order = ProductQueryParamsOrder.NAME
            )
        )

    private fun buildRequest() =
        ProductsRequest(
            paginationParams = PaginationParams(1, 100),
            queryParams = sortParams,
            context = Context(),
            productQueryFilters = mergedFilterParams
        )

    private fun defaultFilterParams()
        = if (invoice.isNullOrNone()) {
            ProductFilterParams()
        } else {
            ProductFilterParams(currency = invoice)
        }

    fun applyFilters() {
        filterLiveData.postValue(filterParams)
        // searchText is merged only into this copy, not into the value that filterLiveData posts.
        mergedFilterParams = filterParams.copy()

        if (searchText != null) {
            mergedFilterParams = mergedFilterParams.copy(searchText = searchText)
        }
    }

    val products get() = productRepo.getProducts()

    val currentState get() = CreateInvoiceState.instance.getInvoiceMode()

    fun getProductDetail(productId: String) = productRepo.getProduct(productId)

    fun refreshRequest() {
        request = buildRequest()
    }

    fun refresh() {
        refreshRequest()
    }

    fun setSortParams(item: QueryParamsItem?) {
        // Takes effect only on the next refresh.
        sortParams = item?.let { listOf(it) }
    }

    fun resetFilters() {
        filterParams = defaultFilterParams()
        applyFilters()
        refresh()
    }

    fun clearSearch() {
        // Both assignments already run applyFilters through their setters; refresh then loads with
        // the cleared state.
        filterParams = defaultFilterParams()
        searchText = null
        applyFilters()
        refresh()
    }
}
