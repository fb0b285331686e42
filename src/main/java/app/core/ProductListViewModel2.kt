package app.core

import androidx.lifecycle.LiveData
import javax.inject.Inject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.network.model.osz.products.response.Product
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse

/**
 * Results of fetchProducts are read back through the products getter, not returned by the fetch
 * call.
 */
class ProductListViewModel2 @Inject constructor(
    val productRepository : ProductRepository
) : BaseViewModel() {

    var filterCount: Int = 0

    var searchText: String? = null
        private set

    val selectedProduct = MutableLiveData<Product?>()

    fun handleEvent(event: ProductUiModel) {
    }

    val filterCountLiveData = MutableLiveData(0)
    val queryParamCountLiveData = MutableLiveData(0)
    /**
     * Replaced by buildRequest() as soon as init runs, so this default never reaches the
     * repository.
     */
    var request = createDefaultRequest()
    var pendingFilter = ProductFilterParams()
        private set
    var filterLiveData = MutableLiveData<ProductFilterParams>()
    var appliedFilter = ProductFilterParams()
    var queryParams: List<QueryParamsItem>? = createDefaultQueryParams()

    /**
     * This init block must stay below the property declarations: applyFilters reads request,
     * queryParams and the filters, which would still be null if it ran before their initializers.
     */
    init {
        applyFilters()
    }

    val products: MediatorLiveData<Resource<ProductsResponse>>
        get() = productRepository.getProducts()

    /**
     * Unlike resetAll, this keeps searchText, so the search still applies after filters are
     * cleared.
     */
    fun clearFilters() {
        pendingFilter = ProductFilterParams()
        publishFilters()
        refresh()
    }

    /**
     * Resets the filters and the search text.
     */
    fun resetAll(){
        pendingFilter = ProductFilterParams()
        searchText = null
        publishFilters()
        refresh()
    }

    fun createDefaultRequest(): ProductsRequest {
        return ProductsRequest(
            PaginationParams(1, 100),
            context = Context()
        )
    }

    fun createDefaultQueryParams(): List<QueryParamsItem> {
        return listOf(
            QueryParamsItem(
                QueryParamsType.ASC,
                ProductQueryParamsOrder.NAME
            )
        )
    }

    /**
     * Always asks for page 1 with 100 items; later pages are never requested here.
     */
    fun buildRequest(): ProductsRequest {
        return ProductsRequest(
            PaginationParams(1, 100),
            queryParams,
            Context(),
            appliedFilter
        )
    }

    fun loadProduct(productId: String): LiveData<Resource<ProductResponse>> {
        return productRepository.getProduct(productId)
    }

    fun refresh() {
        applyFilters()
    }

    fun deleteProduct(productId: String): LiveData<Resource<Void>> {
        return productRepository.deleteProduct(productId)
    }

    fun loadProductDetail(productId: String): LiveData<Resource<ProductResponse>> {
        return productRepository.getProduct(productId)
    }

    /**
     * The two counts come from different objects. The LiveData count follows pendingFilter, while
     * filterCount follows appliedFilter, which may also carry the search text.
     */
    fun applyFilters() {
        request = buildRequest()
        filterCountLiveData.setValue(pendingFilter.filterCount())
        filterCount = appliedFilter.filterCount()
        queryParamCountLiveData.setValue(
            request.queryParams?.size ?: 0
        )
        productRepository.loadProducts(request)
    }

    /**
     * Publishes the `pendingFilter` to the `filterLiveData` and copies it into `appliedFilter`,
     * adding the search text when there is one.
     */
    fun publishFilters() {
        filterLiveData.setValue(pendingFilter)
        // The search text is added only to this copy, so filterLiveData never shows it. When
        // searchText is null, any search value already in pendingFilter is kept.
        appliedFilter= pendingFilter.copy()
        searchText?.let {
            appliedFilter=appliedFilter.copy(searchText = it)
        }
    }

    /**
     * Updates the selected product in the LiveData.
     * This ensures that any observers (UI components) get notified of the new selected product.
     *
     * @param product The new product to be set as the selected product.
     */
    fun selectProduct(product: Product?) {
        selectedProduct.setValue(product)
    }

    /**
     * Sets a copy of the given `ProductFilterParams` as the pending filter and publishes it.
     *
     * @param filterItem The filter whose copy becomes the pending filter.
     */
    fun setPendingFilter(filterItem: ProductFilterParams) {
        pendingFilter = filterItem.copy()
        publishFilters()
    }

    /**
     * Assigns the given `QueryParamsItem` to the `queryParams` property.
     *
     * @param queryParamsItem The query parameters item to set. If null, the queryParams will be set to null.
     */
    fun setQueryParams(queryParamsItem: QueryParamsItem?) {
        // This only stores the order. The next refresh or applyFilters sends it, and null sends no
        // ordering.
        queryParams = if (queryParamsItem == null) null else listOf(queryParamsItem)
    }

    /**
     * This publishes the filters but fetches nothing; call refresh to reload.
     */
    fun setSearchText(text: String?) {
        searchText = text
        publishFilters()
    }
}
