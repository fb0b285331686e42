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

/**
 * Filter, search and sort changes are only staged here; the saved request changes only when
 * refreshRequest builds a new one.
 */
class ProductListViewModel(
    private val productRepo: ProductRepository
) : ViewModel() {

    //Query params
    private var invoice: InvoiceCurrency? = null
    private var searchText: String? = null
    private var activeFilterCount: Int = 0
    /**
     * Declared before request so that buildRequest at construction sees the default sort and
     * filters.
     */
    private var sortParams: List<QueryParamsItem>? = defaultSort()

    private var filterParams = defaultFilterParams()

    private val filterLiveData = MutableLiveData<ProductFilterParams>()

    private var mergedFilterParams = defaultFilterParams()

    private val filterCountLiveData = MutableLiveData(0)
    private val queryCountLiveData = MutableLiveData(0)

    /**
     * The initializer bypasses the setter, so the counts stay 0 and nothing is saved until the
     * first refresh.
     */
    private var request: ProductsRequest = buildRequest()
        private set(value) {
            field = value
            // This count is taken from filterParams without the search text, while
            // activeFilterCount uses mergedFilterParams, which carries it.
            filterCountLiveData.postValue(filterParams.filterCount())
            activeFilterCount = mergedFilterParams.filterCount()
            // This counts sort entries; after setSortParams(null) it is 0.
            queryCountLiveData.postValue(value.queryParams?.size ?: 0)
            productRepo.saveRequest(value)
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
            originalAttributes = mergedFilterParams
        )

    fun setInvoice(invoice: InvoiceCurrency?) {
        this.invoice = invoice
    }



    fun getInvoice() = invoice ?: CreateInvoiceState.instance.getActiveStep()

    /**
     * The invoice is read at call time, so a later setInvoice affects only the next reset.
     */
    private fun defaultFilterParams()
        = if (getInvoice().isNullOrNone()) {
            ProductFilterParams()
        } else {
            ProductFilterParams(currency = getInvoice())
        }

    fun applyFilters() {
        // Observers receive the params without the merged search text.
        filterLiveData.postValue(filterParams)
        mergedFilterParams = filterParams.copy()

        // A null search text keeps any searchText already in filterParams.
        if (searchText != null) {
            mergedFilterParams = mergedFilterParams.copy(searchText = searchText)
        }
    }

    fun getProducts() = productRepo.fetchProducts()

    fun getCurrentState() = CreateInvoiceState.instance.getInvoiceMode()

    fun getProductDetail(productId: String) = productRepo.fetchProductDetail(productId)

    fun refreshRequest() {
        request = buildRequest()
    }

    fun refresh() {
        refreshRequest()
    }

    fun getActiveFilterCount() = activeFilterCount

    fun getSortParams() = sortParams

    /**
     * Takes effect only on the next refresh.
     */
    fun setSortParams(item: QueryParamsItem?) {
        sortParams = item?.let { listOf(it) }
    }

    fun setFilterParams(filterItem: ProductFilterParams) {
        filterParams = filterItem.copy()
        applyFilters()
    }

    fun setSearchText(text: String?) {
        searchText = text
        applyFilters()
    }

    fun getFilterLiveData() = filterLiveData

    fun getFilterCountLiveData() = filterCountLiveData

    fun getQueryCountLiveData() = queryCountLiveData

    fun resetFilters() {
        filterParams = defaultFilterParams()
        applyFilters()
        refresh()
    }

    fun clearSearch() {
        // This also drops the filters, not only the search text.
        filterParams = defaultFilterParams()
        searchText = null
        applyFilters()
        refresh()
    }
}
