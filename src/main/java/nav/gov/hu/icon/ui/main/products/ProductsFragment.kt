/*
 * Shows the product list and acts on the user's choices from it. Tapping a row opens the detail
 * screen. The row's action button opens an action sheet, and the InvoiceAction picked there comes
 * back through a shared SelectionState to view, delete, edit or start an invoice. Search, filter
 * and sort changes go into the activity-scoped ProductListViewModel2, and each one ends in
 * applyFilters. The chosen product is kept in selectedProduct so that actions picked on another
 * screen can still reach it.
 */
package nav.gov.hu.icon.ui.main.products

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.DataHolderFactory
import app.core.CreateInvoiceState
import app.core.InvoiceAction
import app.core.ActionSheetItemType
import app.core.ProductItem
import app.core.ProductListFragment
import app.core.ProductListViewModel2
import app.core.ProductMapper
import app.core.ProductNavDirections
import app.core.ProductUiModel
import app.core.Resource
import app.core.SelectionState
import app.core.BaseMarker as SortOrder
import app.core.checkInProgressAndRun
import app.core.handleNetworkResource
import app.core.navigateWithDirections
import app.core.showSnackbar
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.product.Product
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.products.response.Product as ProductSummary
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.products.product.ProductOperation

/**
 * The fragment is itself the FastAdapter click listener: setupAdapter assigns it as
 * onClickListener, so invoke runs when a row is tapped.
 */
class ProductsFragment : ProductListFragment(), (View?, IAdapter<ProductItem>, ProductItem, Int) -> Boolean {

    /**
     * Scoped to the activity, so selection, filters and query params outlive trips to the action,
     * filter and detail screens; factory must be injected before first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ProductListViewModel2::class.java]
    }

    /**
     * Looked up by the same id that setupAdapter passes to the action list screen, so both screens
     * share one events LiveData; the holder is created on first use and reused after that.
     */
    private val actionDataHolder by lazy {
        DataHolderFactory.holders.getOrPut(R.id.products_fragment_action_id) { SelectionState() } as SelectionState
    }
    override val filterHolderKey: Int
        get() = R.id.products_fragment_filter_id

    override val sortHolderKey: Int
        get() = R.id.product_fragment_sort_id

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Stores the tapped product as the selection, then navigates; returning true marks the click
     * as handled.
     */
    override fun invoke(
        view: View?,
        adapter: IAdapter<ProductItem>,
        item: ProductItem,
        position: Int
    ): Boolean {
        viewModel.selectedProduct.postValue(item.product)
        navigateToProductDetail(item.product)
        return true
    }

    override fun getActiveFilterCount(): Int {
        return viewModel.filterCount
    }

    /**
     * The adapter is wired here, and the observers are attached later in onViewStateRestored,
     * which the fragment lifecycle calls after onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        binding.swipeRefresh.setOnRefreshListener {
            refreshProducts()
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are registered again for each new view
     * and dropped with the old one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        observeProducts()
        observeActionType()
        observeSortOrder()
        observeFilters()
        observeCartCount()
    }

    private fun observeActionType() {
        // Tells the action sheet which item type it is serving before any event is handled.
        actionDataHolder.selection = ActionSheetItemType.PRODUCT
        actionDataHolder.events.observe(viewLifecycleOwner) {
            when (it) {
                // VIEW and DELETE rely on a selection stored before the sheet opened; if
                // selectedProduct is null, the !! throws.
                InvoiceAction.VIEW -> navigateToProductDetail(viewModel.selectedProduct.value!!)
                InvoiceAction.DELETE -> showDeleteConfirmation(viewModel.selectedProduct.value!!)
                InvoiceAction.MODIFY -> editSelectedProduct()
                InvoiceAction.CREATE_INVOICE_WITH_PRODUCT -> createInvoiceFromSelectedProduct()
                else -> {}
            }
            // Consume the action so it is not handled again
            it?.run {
                // Setting null here means a view recreated later does not replay the last action:
                // the null reaches this observer, falls to else, and skips this block.
                actionDataHolder.events.value = null
            }
        }
    }

    /**
     * The list holds only a summary, so the full product is loaded by id before the edit screen
     * opens.
     */
    private fun editSelectedProduct() {
        viewModel.selectedProduct.value?.id?.let { productId ->
            viewModel.loadProduct(productId).observe(viewLifecycleOwner) { resource ->
                openProductForEdit(resource)
            }
        }
    }

    /**
     * Mirrors the view model's active filter count onto the badge button.
     */
    private fun observeCartCount() {
        viewModel.filterCountLiveData.observe(viewLifecycleOwner) { count ->
            updateFilterBadge(count)
        }
    }

    /**
     * Three links with the filter screen: the view model's params are copied into the shared
     * holder for display, params applied there are stored as pending, and the filter action
     * decides whether the pending params are applied or cleared.
     */
    private fun observeFilters() {
        viewModel.filterLiveData.observe(viewLifecycleOwner) { params ->
            applyFilterParams(params)
        }

        filterDataHolder.appliedFilter.observe(viewLifecycleOwner) { params ->
            onFilterChanged(params)
        }

        filterDataHolder.filterAction.observe(viewLifecycleOwner) { action ->
            handleFilterAction(action)
        }
    }

    /**
     * Each text change stores the text and reruns the filtered query at once.
     */
    override fun onSearchTextChanged(text: String) {
        viewModel.setSearchText(text)
        viewModel.applyFilters()
    }

    private fun updateFilterBadge(count: Int) {
        binding.primaryBadgeButton.setCount(count)
    }

    private fun applyFilterParams(params: ProductFilterParams?) {
        filterDataHolder.filterParams = params
    }

    private fun onFilterChanged(params: ProductFilterParams) {
        viewModel.setPendingFilter(params)
    }

    /**
     * A null action, or any value not listed, does nothing.
     */
    private fun handleFilterAction(action: ProductFilterAction?) {

        action?.run {
            when (this) {
                ProductFilterAction.FILTER -> viewModel.applyFilters()
                ProductFilterAction.CLEAR_FILTERS -> viewModel.clearFilters()
                ProductFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT -> viewModel.resetAll()
                else -> {}
            }
        }
    }

    private fun observeSortOrder() {
        // Seeds the sort holder from the first stored query param, but only for a
        // ProductQueryParamsOrder, so the sort screen opens on the current order; type!! throws if
        // that param has no type.
        viewModel.queryParams?.firstOrNull()?.run {
            val order = this.order
            when (order) {
                is ProductQueryParamsOrder -> sortDataHolder.liveData.setValue(
                    order to type!!
                )
            }
        }

        // Because a value may have just been seeded, this observer also gets it once the view
        // starts, which reapplies the same order and reruns the query.
        sortDataHolder.liveData.observe(viewLifecycleOwner) { action ->
            onSortOrderChanged(action)
        }
    }

    /**
     * Turns the sort screen's pair into one QueryParamsItem: (ProductQueryParamsOrder o, type t)
     * becomes QueryParamsItem(type = t, order = o), while a null pair or another order type
     * becomes null; either way the query is rerun.
     */
    private fun onSortOrderChanged(action: Pair<SortOrder, QueryParamsType>?) {
        val newOrder = action?.first
        val params = if (newOrder is ProductQueryParamsOrder) {
            QueryParamsItem(
                type = action!!.second,
                order = newOrder
            )
        } else null
        viewModel.setQueryParams(params)
        viewModel.applyFilters()
    }

    private fun observeProducts() {
        viewModel.products.observe(viewLifecycleOwner) { resource ->
            onProductsResource(resource)
        }
    }

    /**
     * Called by swipe-to-refresh.
     */
    private fun refreshProducts() {
        viewModel.refresh()
    }

    private fun setupAdapter() {
        productsAdapter.onClickListener = this
        // Catches taps on the row's actionButton only; onBind returns null for other holders, so
        // they get no hook.
        productsAdapter.addEventHook(object : ClickEventHook<ProductItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                if (viewHolder is ProductItem.ProductViewHolder) {
                    viewHolder.itemView.findViewById<MaterialButton>(R.id.actionButton)
                } else null

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ProductItem>,
                item: ProductItem
            ) {
                // The selection must be stored before navigating, because the sheet's result is
                // handled in observeActionType through selectedProduct.
                viewModel.selectProduct(item.product)
                val directions = ProductNavDirections.factory.actionProductsToProductActionList(
                    R.id.products_fragment_action_id
                )
                navigateWithDirections(directions)

            }
        })

        // The add button opens the product screen in Create mode.
        binding.addButton.setOnClickListener {
            val directions = ProductNavDirections.factory
                .actionProductsToProduct(
                    ProductOperation.Create
                )
            navigateWithDirections(directions)
        }
    }

    /**
     * Deletes by the summary's id and reports the result through onProductDeleted.
     */
    private fun deleteProduct(product: ProductSummary) {
        viewModel.deleteProduct(product.id).observe(viewLifecycleOwner) { resource ->
            onProductDeleted(resource)
        }
    }

    /**
     * Uses the same load as edit, but sends the full product to invoice creation.
     */
    private fun createInvoiceFromSelectedProduct() {
        viewModel.selectedProduct.value?.let { product ->
            viewModel.loadProduct(product.id).observe(viewLifecycleOwner) { resource ->
                observeProductForInvoice(resource)
            }
        }
    }

    /**
     * Both callbacks given to checkInProgressAndRun open the invoice, so the product is loaded
     * whether or not an invoice is in progress.
     */
    private fun observeProductForInvoice(resource: Resource<ProductResponse>) {
        handleNetworkResource(
            resource,
            onSuccess = {
                resource.data?.product?.let { product ->
                    checkInProgressAndRun(
                        notInProgress = { openInvoice(product) },
                        inProgressAndOverride = { openInvoice(product) }
                    )
                }
            }
        )
    }

    /**
     * Puts the mapped product into the shared invoice state, then switches to the invoice tab; if
     * the activity is not MainActivity, the state is still loaded but the tab stays.
     */
    private fun openInvoice(product: Product) {
        val uiModel = product.toUiModel()
        CreateInvoiceState.loadProduct(uiModel)
        (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, silent = true)
    }

    private fun Product.toUiModel(): ProductUiModel {
        // Guards that the requested UI model type is the product UI model
        if (ProductUiModel::class != ProductUiModel::class) {
            throw Exception("Invalid UI Model")
        }
        // Maps the full network product into the UI model used by the edit screen and invoice
        // creation.
        return ProductMapper.INSTANCE.mapProduct(this)
    }

    /**
     * The detail screen gets only the id.
     */
    private fun navigateToProductDetail(product: ProductSummary) {
        val directions = ProductNavDirections.factory
            .actionProductsToProductDetail(
                product.id
            )
        navigateWithDirections(directions)
    }

    /**
     * Edit mode carries the whole mapped model, unlike the detail screen, which gets only the id.
     */
    private fun openProductForEdit(resource: Resource<ProductResponse>) {
        handleNetworkResource(
            resource,
            onSuccess = {
                resource.data?.product?.let { product ->
                    val uiModel = product.toUiModel()
                    val directions = ProductNavDirections.factory
                        .actionProductsToProduct(ProductOperation.Edit(uiModel))
                    navigateWithDirections(directions)
                }
            }
        )
    }

    /**
     * On success, shows a confirmation and reruns the query so the list is loaded again.
     */
    private fun onProductDeleted(resource: Resource<Void>) {
        handleNetworkResource(
            resource,
            true,
            onSuccess = {
                showSnackbar(getString(R.string.msg_successful_product_deleted))
                viewModel.applyFilters()
            }
        )
    }

    /**
     * The product captured here is the one deleted, even if the selection changes while the dialog
     * is open; cancel only closes the dialog.
     */
    private fun showDeleteConfirmation(product: ProductSummary) {
        val productName = product.name
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.lbl_attention))
            setMessage(getString(R.string.lbl_confirm_product_deletion_w_product_name, productName))
            setPositiveButton(getString(R.string.lbl_action_delete_product)) { _, _ ->
                deleteProduct(product)
            }
            setNegativeButton(getString(R.string.lbl_cancel)) { _, _ -> }
        }.create().show()
    }
}
