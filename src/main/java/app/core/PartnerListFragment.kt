/*
 * Shows a searchable, sortable and filterable list of partners that subclasses drive through the
 * open hooks, which by default return zero, false, true or do nothing. The view binding lives from
 * onCreateView to onDestroyView, and onViewCreated wires the scroll, sort, apply and search
 * listeners and creates the adapter. Partner responses enter through handleResponse, which
 * switches between the progress, list, empty and filtered-empty views. The list, sort and filter
 * data holders are stored in the shared DataHolderFactory by dialog id, so other screens using the
 * same id see the same holder.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.partners.response.PartnerItem
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.partners.PartnerFilterAction
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.PartnerFilterViewModel as PartnerFilterDataHolder
import app.core.ContentDescriptionFormatter as LoadNotifier

open class PartnerListFragment : BaseFragment() {

    protected var binding: PartnerListBinding? = null

    open fun getListDialogId(): Int = 0

    open fun getFilterDialogId(): Int = 0

    /** Id under which the sort data holder is stored in [DataHolderFactory]. */
    open fun getSortDialogId(): Int = 0

    /**
     * When greater than zero, an empty list shows the filtered empty state instead of the plain one.
     */
    open fun getActiveFilterCount(): Int = 0

    // Data holders are created once per id and shared through DataHolderFactory.
    private val listDialogDataHolder by lazy {
        // The three holder ids need distinct values, because each id maps to one holder; if two
        // ids are equal, the second lazy holder to be read finds a holder of another type and its
        // cast throws ClassCastException.
        val id = getListDialogId()
        if (DataHolderFactory.holders.get(id) == null) {
            DataHolderFactory.holders.put(id, ListDialogDataHolder())
        }
        DataHolderFactory.holders.get(id)!! as ListDialogDataHolder
    }

    /**
     * A null partner list yields an empty row list, and every row gets the same selection flags
     * taken from the open hooks.
     */
    private fun createPartnerRows(partners: List<PartnerItem>?): List<PartnerListItem> =
        partners?.map { partnerItem ->
            PartnerListItem(partnerItem, null, isSelectionEnabled(), isMultiSelect())
        }.orEmpty()

    protected val sortDataHolder by lazy {
        val id = getSortDialogId()
        if (DataHolderFactory.holders.get(id) == null) {
            DataHolderFactory.holders.put(id, SortDataHolder())
        }
        DataHolderFactory.holders.get(id)!! as SortDataHolder
    }

    protected val partnerFilterDataHolder by lazy {
        val id = getFilterDialogId()
        if (DataHolderFactory.holders.get(id) == null) {
            DataHolderFactory.holders.put(id, PartnerFilterDataHolder())
        }
        DataHolderFactory.holders.get(id)!! as PartnerFilterDataHolder
    }

    /**
     * Only one of these three views is meant to be visible at a time; showOnly picks it, and
     * hideAll clears all three while loading.
     */
    private fun getLoadingViews() = listOf(
        binding!!.recyclerView,
        binding!!.emptyView,
        binding!!.emptyViewFiltered
    )

    private fun setupSearch() = with(binding!!) {
        searchTextField.registerLifecycle(viewLifecycleOwner.lifecycle)
        searchTextField.setTextChangedListener(::onSearchTextChanged)
        // The callback receives whether the search text is valid when the keyboard done action
        // fires, and only invalid text raises a dialog.
        searchTextField.onDoneEditorAction = { valid: Boolean ->
            if (!valid) {
                showAttentionDialog(R.string.lbl_search_input_is_invalid)
            }
        }
    }

    private fun setupListeners() {
        setupSortButton()
        setupButtons()
    }

    private fun setupScrollListener() {
        binding!!.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                ) {
                    // A dy of zero counts as scrolling up, so the floating button is extended
                    // rather than shrunk.
                    if (dy > 0) {
                        // Scrolling down
                        binding!!.floatingButton.shrink()
                    } else {
                        // Scrolling up
                        binding!!.floatingButton.extend()
                    }
                }
            }
        )
    }

    private fun setupButtons() = with(binding!!) {
        applyButton.setOnClickListener { onFilterSelected(getFilterDialogId(), getListDialogId()) }
        // This action is reachable only from the filtered empty state, where it clears the search
        // field and asks the filter holder's observers to clear filters and search text.
        emptyViewFiltered.setActionListener { onClearFiltersClick(it) }
    }
    private fun onClearFiltersClick(view: View) = with(binding!!) {
        searchTextField.clearSearch()
        partnerFilterDataHolder.partnerEvents.setValue(PartnerFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT)
    }

   open fun isSelectionEnabled(): Boolean = false

   open fun isMultiSelect(): Boolean = true

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(GridSpacingDecoration())
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        // The lateinit adapter is assigned only here, so showPartners called before onViewCreated
        // throws UninitializedPropertyAccessException.
        partnersAdapter = createFastItemAdapter(
            recyclerView = recyclerView,
            layoutManager = createLayoutManager()
        )
    }

    private fun showEmpty() {
        binding!!.progressView.hide()
        getLoadingViews().showOnly(binding!!.emptyView)
    }

    /** Shows the empty state for a filtered list. */
    private fun showFilteredEmpty() {
        binding!!.progressView.hide()
        getLoadingViews().showOnly(binding!!.emptyViewFiltered)
    }

    lateinit var partnersAdapter: FastItemAdapter<PartnerListItem>

    /**
     * The order of these calls matters only in that the binding from onCreateView must exist, and
     * the adapter is ready once this returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        setupListeners()
        setupRecyclerView(binding!!.recyclerView)
        setupSearch()
    }

    open fun setupSortButton() {
        binding!!.sortButton.setOnClickListener {
            onSortOrderSelected(
                getSortDialogId(),
                arrayOf(
                    PartnerQueryParamsOrder.NAME,
                    PartnerQueryParamsOrder.SHORTNAME,
                    PartnerQueryParamsOrder.CUSTOM_IDENTIFIER
                )
            )
        }
    }

    open fun onSearchTextChanged(text: String?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartnerListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading the lazy holder here creates and registers it if it was never used, then clears
        // it; binding is nulled afterwards, so later calls that use binding!! throw.
        listDialogDataHolder.clear()
        binding = null
    }

    fun showPartnerList(partnerList: List<PartnerItem>) {
        partnerList.toMutableList().clear()
        // For example, an empty list with two active filters shows the filtered empty view, and
        // with zero it shows the plain empty view.
        if (partnerList.isEmpty()) {
            if (getActiveFilterCount() > 0) showFilteredEmpty() else showEmpty()
        } else {
            showPartners(partnerList)
        }
    }

    private fun showPartners(partnerList: List<PartnerItem>) {
        binding!!.progressView.hide()
        getLoadingViews().showOnly(binding!!.recyclerView)
        partnersAdapter.set(createPartnerRows(partnerList))
    }

    protected fun handleResponse(resource: Resource<PartnersResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> {
                showProgress()
                // During pull-to-refresh the refresh indicator already signals loading, so the
                // current list stays visible instead of being hidden.
                if (!binding!!.swipeRefresh.isRefreshing) {
                    getLoadingViews().hideAll()
                }
            }
            ResourceStatus.SUCCESS -> {
                hideProgress()
                binding!!.swipeRefresh.isRefreshing = false
                // A missing body, partners or rows value becomes an empty list and so leads to one
                // of the empty states.
                showPartnerList(resource.data?.partners?.rows.orEmpty())
                LoadNotifier.announceFragmentLoaded(this)
            }
            ResourceStatus.ERROR -> {
                // Error and network states only stop the refresh indicator; the views hidden by
                // the loading state stay hidden while the error is shown.
                binding!!.swipeRefresh.isRefreshing = false
                showResourceError(resource)
            }
            ResourceStatus.NETWORK -> {
                binding!!.swipeRefresh.isRefreshing = false
                showNetworkError()
            }
            else -> Unit
        }
    }

    open fun onFilterSelected(sortDialogId: Int, listDialogId: Int) = Unit
    open fun onSortOrderSelected(
        sortDialogId: Int,
        availableSortableOrders: Array<BaseMarker>
    ) = Unit

}
