/*
 * Shows the product list for an invoice being created and lets the user pick one to put on it. The
 * list is limited to the invoice's currency, and it is sorted and filtered through holders shared
 * with the base list fragment. onViewCreated registers every observer first. Each onResume then
 * posts the currency filter and a FILTER action, which turn into a viewModel.refreshRequest. A tap
 * loads the product's details and navigates to an InvoiceEdit operation holding the mapped
 * product.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.mikepenz.fastadapter.IAdapter
import app.core.ProductItem
import app.core.ProductListFragment
import app.core.ProductListViewModel
import app.core.ProductMapper
import app.core.ProductOperationDirections
import app.core.ProductUiModel as ProductUIModel
import app.core.Resource
import app.core.SelectProductArgs
import app.core.ViewModelFactory
import app.core.handleNetworkResource
import app.core.InvoiceOperationKt.isFailure
import util.isNullOrNone
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import nav.gov.hu.icon.ui.main.products.ProductFilterAction
import nav.gov.hu.icon.ui.main.products.product.ProductOperation

/**
 * Implements the four-argument click function type so the fragment itself can be the adapter's
 * onClickListener; invoke handles each tap.
 */
class SelectProductFragment : ProductListFragment(),
    (View?, IAdapter<ProductItem>, ProductItem, Int) -> Boolean {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Lazy so the injected factory is set before first use; the first access is in onViewCreated,
     * when the invoice currency is copied.
     */
    private val viewModel: ProductListViewModel by lazy {
        ViewModelProvider(this, factory)[ProductListViewModel::class.java]
    }

    private val navArgs: SelectProductArgs by navArgs()

    private fun observeProducts() {
        viewModel.products.observe(viewLifecycleOwner, ::onProductsLoaded)
    }

    private fun onProductsLoaded(di: Resource<ProductsResponse>) {
        this.onProductsResource(di)
    }

    /**
     * Bridges two directions: viewModel filter changes are pushed into
     * filterDataHolder.filterParams, while filters applied in the holder are written back to
     * viewModel.filterParams and holder actions are routed to handleListEvent.
     */
    private fun observeFilterState() {
        viewModel.filterLiveData.observe(viewLifecycleOwner, ::applyFilters)
        filterDataHolder.appliedFilter.observe(viewLifecycleOwner, ::storeFilters)
        filterDataHolder.filterAction.observe(viewLifecycleOwner, ::handleListEvent)
    }

    private fun applyFilters(params: ProductFilterParams) {
        filterDataHolder.filterParams = params
    }

    private fun storeFilters(params: ProductFilterParams) {
        viewModel.filterParams = params
    }

    private fun updateFilterBadge(count: Int) {
        binding.primaryBadgeButton.setCount(count)
    }

    private fun restoreSelectedOrder() {
        val params = viewModel.sortParams

        // Seeds the sort holder with the first saved sort item before observing it, so the new
        // observer at once receives the previous order and re-applies it. An item whose type is
        // null throws here.
        params?.firstOrNull()?.let { item ->
            (item.order as? ProductQueryParamsOrder)?.let {
                sortDataHolder.liveData.value = Pair(it, item.type!!)
            }
        }

        sortDataHolder.liveData.observe(viewLifecycleOwner, ::onOrderSelected)
    }

    /**
     * A null pair, or a first element that is not a ProductQueryParamsOrder, clears the sort by
     * passing null. In every case a refresh request follows.
     */
    private fun onOrderSelected(pair: Pair<*, *>?) {
        viewModel.setSortParams(
            pair?.let { selected ->
                (selected.first as? ProductQueryParamsOrder)?.let {
                    // The second element is cast unchecked, so a value that is not a
                    // QueryParamsType throws ClassCastException.
                    QueryParamsItem(selected.second as QueryParamsType, it)
                }
            })
        viewModel.refreshRequest()
    }

    private fun handleListEvent(action: ProductFilterAction?) {
        // A null action or any other value falls to else and does nothing.
        when (action) {
            ProductFilterAction.CLEAR_FILTERS -> viewModel.resetFilters()
            ProductFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT -> viewModel.clearSearch()
            ProductFilterAction.FILTER -> viewModel.refreshRequest()
            else -> {}
        }
    }

    /**
     * Runs on every resume, so returning to the list always re-applies the currency filter and
     * requests a fresh list.
     */
    override fun onResume() {
        super.onResume()
        initializeScreen()
    }

    private fun observeSelectedCount() {
        viewModel.queryCountLiveData.observe(viewLifecycleOwner, ::updateSelectedBadge)
    }

    private fun observeFilterCount() {
        viewModel.filterCountLiveData.observe(viewLifecycleOwner, ::updateFilterBadge)
    }

    private fun updateSelectedBadge(count: Int) {
        binding.secondaryBadgeButton.setCount(count)
    }

    /**
     * Runs on every resume. The observers, registered once with the view, are active by then, so
     * the params and FILTER action posted below reach storeFilters and handleListEvent.
     */
    private fun initializeScreen() {
        // With no usable currency the default params are applied. With a currency every other
        // field is null, so any filter the user set before leaving is replaced.
        var params = ProductFilterParams()
        val currency = viewModel.invoice
        if (!currency.isNullOrNone()) {
            params = ProductFilterParams(null, null, null, null, null, null, null, null, null, null, currency)
        }

        filterDataHolder.appliedFilter.value = params
        filterDataHolder.filterAction.value = ProductFilterAction.FILTER
    }

    /**
     * Clearing the search text here means the refresh posted on the next resume runs without the
     * old search term.
     */
    override fun onStop() {
        super.onStop()
        viewModel.searchText = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before resetProductList and initializeScreen, which both read
        // viewModel.invoice.
        navArgs.invoice.currency?.let { viewModel.invoice = it }
        productsAdapter.onClickListener = this
        resetProductList()
        observeProducts()
        restoreSelectedOrder()
        observeFilterState()
        observeSelectedCount()
        observeFilterCount()

        // A pull-to-refresh calls viewModel.refresh, not refreshRequest.
        this.binding.swipeRefresh.setOnRefreshListener({refreshProducts()})
    }


    override fun getActiveFilterCount(): Int = viewModel.activeFilterCount

    override val sortHolderKey: Int get() = R.id.create_invoice_product_list_fragment_sort_id

    override val filterHolderKey: Int get() = R.id.create_invoice_product_list_fragment_filter_id

    override fun onSearchTextChanged(s: String) {
        viewModel.searchText = s;
        viewModel.refreshRequest()
    }

    override val isSelectionEnabled: Boolean get() = false

    private fun resetProductList() {
        binding.feedbackTop.visibility = View.GONE
        filterDataHolder.currency = viewModel.invoice
    }

    /**
     * Returns true so the adapter treats the tap as handled; the detail result arrives later
     * through onResponseReceived.
     */
    override fun invoke(
        view: View?,
        adapter: IAdapter<ProductItem>,
        item: ProductItem,
        position: Int
    ): Boolean {
        viewModel.getProductDetail(item.product.id).observe(
            viewLifecycleOwner, ::onResponseReceived
        )

        return true
    }

    private fun onResponseReceived(di: Resource<ProductResponse>) {
        showResponseResult(di)
    }

    private fun refreshProducts() {
        viewModel.refresh();
    }

    private fun isCurrentStateValid(): Boolean {
        return viewModel.currentState.isFailure
    }

    private fun showResponseResult(di: Resource<ProductResponse>) {
        // Navigation happens only when the resource passed handleNetworkResource and the response
        // carries a product; a null product does nothing.
        handleNetworkResource(di) { _ ->
            di.data?.product?.let {
                if (ProductUIModel::class != ProductUIModel::class) {
                    throw Exception("Invalid UI Model")
                }

                val product = ProductMapper.INSTANCE.mapProduct(it) as ProductUIModel

                // When the view model's current state isFailure, the mapped product's quantity is
                // cleared before it is passed to the edit screen.
                if (isCurrentStateValid()) {
                    product.quantity = null
                }

                navigateWithDirections(
                    ProductOperationDirections.action(
                        ProductOperation.InvoiceEdit(product)
                    )
                )
            }
        }
    }
}
