/*
 * Lists invoice data exchange requests in a paged list, with a date-range filter, a filter dialog
 * and a sort selector. State lives in an activity-scoped InvoiceRowDataSource, and the sort choice
 * lives in a SortDataHolder kept in the shared DataHolderFactory store. onViewCreated wires the
 * views and observers, builds a fresh request, labels the date button and seeds a default sort.
 * After that, LiveData drives everything: paged rows go to the adapter, request changes refresh
 * the badge counts, response states switch between progress, list, empty and error views, and sort
 * changes are pushed into the request.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseFragment
import app.core.CurrencyDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DateRange
import app.core.BaseMarker
import app.core.DateFilterItem
import app.core.DateLimits
import app.core.DateUtils2
import app.core.FilterDialogDirections
import app.core.FilterEvent
import app.core.FilterItem
import app.core.FilterListDataHolder
import app.core.GridSpacingDecoration
import app.core.InvoiceDataExchangeBinding
import app.core.InvoiceDataHolder
import app.core.InvoiceRequestAdapter
import app.core.InvoiceRowDataSource
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.PartnerDataHolder
import app.core.ProductDataHolder
import app.core.Resource
import app.core.ResourceStatus
import app.core.showNetworkError
import app.core.showResourceError
import app.core.SearchDataHolder
import app.core.SelectionDataHolder
import app.core.SortDataHolder
import app.core.UnitDataHolder
import app.core.hideProgress
import app.core.navigateWithBundle
import app.core.navigateWithDirections
import app.core.showDateFilterDialog
import app.core.showOnly
import app.core.showProgress
import androidx.core.os.bundleOf
import hu.gov.nav.szamlazo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.ui.utils.SerializableHolder

class InvoiceDataExchangeFragment : BaseFragment(), InvoiceRequestAdapter.OnItemClickListener
{

    // ==================== Properties ====================
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Scoped to the activity, so the same instance survives view recreation. Touching it before
    // factory is injected throws, because factory is lateinit.
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[InvoiceRowDataSource::class.java]
    }

    // Formats each end of the date range for the date button label, with Hungarian locale and a
    // dot after year, month and day.
    private val dateFormat = SimpleDateFormat("yyyy. MM. dd.", Locale("HU"))

    // Shared sort holder, created in the store on first use
    private val sortViewModel: SortDataHolder by lazy {
        val store = DataHolderFactory.instance
        val id = R.id.invoice_exchange_sort_selector_id
        // The holder is created only on first access. Because holderClass is fixed to
        // SortDataHolder, the when builds a plain SortDataHolder.
        if (store.holders[id] == null) {
            val holderClass: Class<*> = SortDataHolder::class.java
            val holder: SortDataHolder = when (holderClass) {
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SortDataHolder
                SortDataHolder::class.java -> SortDataHolder()
                FilterListDataHolder::class.java -> FilterListDataHolder() as SortDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as SortDataHolder
                DateDataHolder::class.java -> DateDataHolder() as SortDataHolder
                PartnerDataHolder::class.java -> PartnerDataHolder() as SortDataHolder
                ProductDataHolder::class.java -> ProductDataHolder() as SortDataHolder
                CurrencyDataHolder::class.java -> CurrencyDataHolder() as SortDataHolder
                UnitDataHolder::class.java -> UnitDataHolder() as SortDataHolder
                InvoiceDataHolder::class.java -> InvoiceDataHolder() as SortDataHolder
                SearchDataHolder::class.java -> SearchDataHolder() as SortDataHolder
                SelectionDataHolder::class.java -> SelectionDataHolder() as SortDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            // Keyed by the same id that openSortSelector passes to the sort dialog, and it stays
            // in the store after this view is destroyed.
            store.holders[id] = holder
        }
        // Throws ClassCastException if something other than a SortDataHolder is already stored
        // under this id.
        store.holders[id]!! as SortDataHolder
    }

    // Created with the fragment rather than the view, so it outlives onDestroyView and keeps its
    // item count across view recreation.
    private val adapter = InvoiceRequestAdapter(this)

    private var viewBinding: InvoiceDataExchangeBinding? = null
    // Non-null only between onCreateView and onDestroyView. Reading it outside that window throws
    // NullPointerException.
    private val binding get() = viewBinding!!

    // ==================== Lifecycle ====================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = InvoiceDataExchangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupClickListeners()
        observeViewModel()

        // Replaces the view model's request on every view creation. This triggers the
        // requestSource observer registered just above.
        viewModel.setRequest(
            viewModel.createQueryRequest()
        )

        updateDateRangeLabel(viewModel.dateRange)

        // This runs on every view creation, but sets the default only when the shared holder has no
        // sort yet. The sort observer then applies it only if it differs from the request's current order.
        setDefaultSort()

        // The spinner is cleared in handleResource on SUCCESS, ERROR and NETWORK, but not on
        // LOADING.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshRequest()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views while it has no view.
        viewBinding = null
    }

    // ==================== Click Listeners ====================
    private fun setupClickListeners() {
        binding.filterButton.setOnClickListener {
            navigateWithDirections(FilterDialogDirections.showFilter())
        }
        binding.dateFilterButton.setOnClickListener { showDateFilter() }
        binding.sortButton.setOnClickListener { openSortSelector() }
    }

    private fun openSortSelector() {
        // Passes the shared holder id and a single sort option, CREATION_DATE. The chosen value
        // comes back through sortViewModel.liveData.
        navigateWithDirections(
            FilterDialogDirections.showSortSelector(
                R.id.invoice_exchange_sort_selector_id,
                SerializableHolder(arrayOf<BaseMarker>(ProductQueryParamsOrder.CREATION_DATE))
            )
        )
    }

    // ==================== Observers ====================
    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so each is removed in onDestroyView and
        // registered again on the next view.
        viewModel.pagedListSource.observe(viewLifecycleOwner) { partners ->
            adapter.submitList(partners)
        }
        // Every request change updates the badge counts and calls attachSources.
        viewModel.requestSource.observe(viewLifecycleOwner) { req ->
            updateCounts(req)
        }
        viewModel.responseSource.observe(viewLifecycleOwner) { resource ->
            handleResource(resource)
        }
        // May fire with the default that setDefaultSort sets later in onViewCreated.
        sortViewModel.liveData.observe(viewLifecycleOwner) { data ->
            syncSort(data)
        }
    }
    // LOADING  → progress
    // SUCCESS  → list or empty view
    // ERROR    → error view
    // NETWORK  → error view while the list is empty
    private fun handleResource(resource: Resource<InvoiceRequestQueryResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> showProgress()

            ResourceStatus.SUCCESS -> {
                hideProgress()
                binding.swipeRefreshLayout.isRefreshing = false
                val data = resource.data
                val rows = data?.invoiceRequestRowList?.invoiceRequestRow
                // A null response or missing row list counts as no rows.
                val list = rows ?: emptyList()
                showList(list)
            }

            ResourceStatus.ERROR -> {
                hideProgress()
                feedbackGroups().showOnly(binding.errorView)
                binding.swipeRefreshLayout.isRefreshing = false
                showResourceError(resource)
            }

            ResourceStatus.NETWORK -> {
                // If rows are already shown, a network failure keeps them visible and only the
                // error message appears.
                if (adapter.itemCount == 0)
                {
                    feedbackGroups().showOnly(binding.errorView)
                }
                binding.swipeRefreshLayout.isRefreshing = false

                showNetworkError()
            }
            else -> {}
        }
    }

    private fun showList(list: List<InvoiceRequestRowItem>)
    {
        // The empty view needs both no rows in this response and no items in the adapter. For
        // example, a 0-row response after a page has loaded keeps the list visible.
        if (list.isEmpty() && adapter.itemCount == 0)
        {
            feedbackGroups().showOnly(binding.emptyView)
        }
        else
        {
            feedbackGroups().showOnly(binding.recyclerView)
        }
    }

    private fun syncSort(sort: Pair<BaseMarker, QueryParamsType>? )
    {
        val sortDir = sort?.first
        // Compares the holder's marker with the first query order's order, and the holder's
        // QueryParamsType with its type. For example, (CREATION_DATE, ASC) against a first order
        // of CREATION_DATE/ASC calls nothing. A null sort with no request also matches, because
        // both sides are null. first() needs a non-empty queryOrders list whenever it is non-null.
        val queryOrderType = (sort?.second as QueryParamsType?)
        val req = viewModel.requestSource.value as InvoiceRequestQueryRequest?
        val prev = req?.queryOrders?.first()
        val sameSort = prev?.order == sortDir && prev?.type == queryOrderType
        if (!sameSort)
        {
            // Called only on a real change, which keeps the request from being reapplied when the
            // observer redelivers the same value after view recreation.
            viewModel.applyOrder(sort)
        }
    }

    // ==================== Setup Methods ====================
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(GridSpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InvoiceDataExchangeFragment.adapter
        }
    }

    private fun setDefaultSort()
    {
        // The holder outlives the view in the shared store, so a sort the user picked earlier is
        // kept.
        if (sortViewModel.liveData.value != null) return
        sortViewModel.liveData.value = Pair(
            ProductQueryParamsOrder.CREATION_DATE,
            QueryParamsType.ASC
        )
    }

    fun applyFilters(filters: List<FilterItem>) {
        // Only the first item's dateRange is read, and a null range leaves label and request
        // unchanged. An empty list throws NoSuchElementException.
        val dateRange = filters.first().dateRange
        if (dateRange != null) {
            updateDateRangeLabel(dateRange)
            viewModel.applyFilters(filters)
        }
    }

    private fun createFilterItems(): List<DateFilterItem> {
        // Starts the dialog from the current range. The lower limit is open (null) and the upper
        // limit is the end of the current day.
        val dateSection = DateFilterItem(
            FilterItem(DateRange(viewModel.dateFrom, viewModel.dateTo)),
            DateLimits(null, DateUtils2.endOfDay(Date()), 34)
        )
        return listOf(dateSection)
    }

    private fun updateDateRangeLabel(dateRange: DateRange) {
        binding.dateFilterButton.text = getString(
            R.string.date_range_label,
            dateFormat.format(dateRange.fromDate),
            dateFormat.format(dateRange.toDate)
        )
    }

    private fun updateCounts( request: InvoiceRequestQueryRequest)
    {
        // The request parameter is not read, and the counts are taken from the view model.
        binding.filterButton.setCount(viewModel.countActiveFilters())
        binding.dateFilterButton.setCount(viewModel.dateFilterCount)
        binding.sortButton.setCount(viewModel.queryOrderCount)
        viewModel.attachSources()
    }

    // The three mutually exclusive content views. showOnly picks one of them.
    private fun feedbackGroups() = listOf(binding.recyclerView, binding.emptyView, binding.errorView)

    private fun resetFilters()
    {
        viewModel.resetFilters()
        // Relabels from the view model after reset so the button shows whatever range the reset
        // produced.
        updateDateRangeLabel(viewModel.dateRange)
    }

    private fun showDateFilter() {
        // The dialog reports Apply or Clear back through handleFilterEvent.
        showDateFilterDialog(createFilterItems(), ::handleFilterEvent)
    }

    private fun handleFilterEvent(event: FilterEvent)
    {
        when (event) {
            is FilterEvent.Apply -> applyFilters(event.list)
            is FilterEvent.Clear -> resetFilters()
        }
    }

    private fun navigateToDetails(item: InvoiceRequestRowItem) {
        // The details destination must read the item under this same key. bundleOf throws
        // IllegalArgumentException if the item type is not supported by Bundle.
        val bundle = bundleOf(
            "invoiceRequestRowItem" to item
        )
        navigateWithBundle(
            R.id.showDataExchangeDetailsFragment, bundle
        )
    }

    override fun onItemClick(invoiceRequestRowItem: InvoiceRequestRowItem)
    {
        navigateToDetails(invoiceRequestRowItem)
    }
}
