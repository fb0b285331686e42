/*
 * Shows products in a RecyclerView with a search field, a filter button and a sort button. Loading
 * results arrive through onProductsResource, which switches between progress, a list and two empty
 * states. Sort and filter settings live in holders shared through DataHolderFactory under
 * overridable keys. The same keys go into the navigation directions for the filter and sort
 * screens. Subclasses set the keys, the active filter count, item selectability and the reaction
 * to search text.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.products.response.Product
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import nav.gov.hu.icon.ui.main.products.ProductFilterAction
import nav.gov.hu.icon.ui.utils.SerializableHolder
import java.io.Serializable
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.BaseMarker as SortOption

open class ProductListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentProductsBinding? = null
    /**
     * Assigned only in setupRecyclerView, so onProductsResource must not run before onViewCreated.
     */
    lateinit var productsAdapter: FastItemAdapter<ProductItem>

    val binding: FragmentProductsBinding get() = _binding!!

    // Holders are shared by key through DataHolderFactory and created on first access
    val sortDataHolder by lazy {
        val key = sortHolderKey
        val holders = DataHolderFactory.holders
        // Check-then-put: the first fragment to touch a key installs a new holder, and later
        // fragments with the same key reuse it. The entry must be a SortDataHolder, or the cast
        // throws.
        if (holders[key] == null) {
            holders.put(key, SortDataHolder())
        }
        holders[key]!! as SortDataHolder
    }
    val filterDataHolder by lazy {
        val key = filterHolderKey
        val holders = DataHolderFactory.holders
        if (holders[key] == null) {
            holders.put(key, ProductFilterDataHolder())
        }
        holders[key]!! as ProductFilterDataHolder
    }

    /**
     * The views that hideAll and showOnly switch between.
     */
    private val contentViews
        get() = listOf(
            binding.productList,
            binding.feedbackTop,
            binding.feedbackBottom,
        )

    /**
     * Both keys default to 0 unless a subclass overrides them.
     */
    open val sortHolderKey: Int
        get() = 0
    open val filterHolderKey: Int
        get() = 0

    /**
     * Read only by showResults to choose between the two empty states.
     */
    open fun getActiveFilterCount(): Int = 0

    open val isSelectionEnabled: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentProductsBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScrollListener()
        setupRecyclerView(binding.productList)
        setupSearch()
        binding.primaryBadgeButton.setOnClickListener(FilterClickListener())
        binding.feedbackBottom.setActionListener { onClearFiltersClicked(it) }
        binding.secondaryBadgeButton.setOnClickListener(SortClickListener())
    }

    private inner class FilterClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            navigateWithDirections(ProductNavDirections.factory.showProductFilter(filterHolderKey))
        }
    }

    open fun onSearchTextChanged(text: String) {}

    private fun onClearFiltersClicked(view: View) {
        binding.searchField.clearSearch()
        // Clears the search field first, then signals the clear action through the shared filter
        // holder.
        filterDataHolder.filterAction.value = ProductFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT
    }

    private inner class SortClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val sortOptions = arrayOf<SortOption>(
                ProductQueryParamsOrder.NAME,
                ProductQueryParamsOrder.NET_PRICE,
                ProductQueryParamsOrder.GROSS_PRICE,
                ProductQueryParamsOrder.CUSTOM_IDENTIFIER,
                ProductQueryParamsOrder.VAT_RATE,
            )
            // The array is Serializable on the JVM, and it is wrapped so it can travel as a
            // navigation argument together with the sort key.
            navigateWithDirections(ProductNavDirections.factory.showProductSort(sortHolderKey, SerializableHolder(sortOptions as Serializable)))
        }
    }

    fun setupScrollListener() {
        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down (dy > 0) hides the add button; scrolling up or dy == 0 shows it.
                if (dy > 0) binding.addButton.hide() else binding.addButton.show()
            }
        })
    }

    fun setupRecyclerView(view: RecyclerView) {
        // Every call adds both decorations again, so this belongs in onViewCreated only.
        view.addItemDecoration(GridSpacingDecoration())
        view.addItemDecoration(ItemSpacingDecoration())

        productsAdapter = createFastItemAdapter(
            view,
            layoutManager = createLayoutManager(),
        )
    }

    fun setupSearch() {
        binding.searchField.registerLifecycle(viewLifecycleOwner.lifecycle)
        // A null text reaches onSearchTextChanged as "".
        binding.searchField.setTextChangedListener { onSearchTextChanged(it.orEmpty()) }
        binding.searchField.onDoneEditorAction = { isValidInput: Boolean ->
            if (!isValidInput) {
                showAttentionDialog(R.string.lbl_search_input_is_invalid)
            }
        }
    }

    fun showResults(products: List<Product>) {
        // Example: an empty list with 2 active filters gives showEmptyFilteredState, and with 0
        // filters gives showEmptyState.
        when {
            products.isEmpty() -> {
                if (getActiveFilterCount() > 0) {
                    showEmptyFilteredState()
                } else {
                    showEmptyState()
                }
            }

            else -> {
                showProducts(products)
            }
        }
    }

    fun onProductsResource(resource: Resource<ProductsResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> {
                showProgress()
                // During a pull-to-refresh the old content stays visible; otherwise it is hidden.
                // The adapter is cleared either way.
                if (!binding.swipeRefresh.isRefreshing) contentViews.hideAll()
                productsAdapter.clear()
            }
            ResourceStatus.SUCCESS -> {
                hideProgress()
                binding.swipeRefresh.isRefreshing = false
                // Missing data, products or rows count as an empty list and lead to an empty
                // state.
                showResults(products = resource.data?.products?.rows ?: emptyList())
                ContentDescriptionFormatter.announceFragmentLoaded(this)
            }
            ResourceStatus.ERROR -> {
                binding.swipeRefresh.isRefreshing = false
                showResourceError(resource)
            }
            ResourceStatus.NETWORK -> {
                binding.swipeRefresh.isRefreshing = false
                showNetworkError()
            }
            else -> Unit
        }
    }

    fun showEmptyState() {
        // Only the unfiltered empty state collapses the app bar.
        binding.appBar.collapse()
        contentViews.showOnly(binding.feedbackTop)
    }

    fun showEmptyFilteredState() {
        binding.appBar.expand()
        contentViews.showOnly(binding.feedbackBottom)
    }

    fun showProducts(items: List<Product>) {
        binding.appBar.expand()
        contentViews.showOnly(binding.productList)
        // Replaces the adapter's items; each Product is wrapped with the current
        // isSelectionEnabled value.
        productsAdapter.set(items.toProductItems())
    }

    private fun List<Product>.toProductItems(): List<ProductItem> {
        return map { ProductItem(it, isSelectionEnabled) }
    }
}
