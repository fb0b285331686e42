/*
 * Shows invoice digests in a paged list with two tabs, inbound and outbound, driven by an
 * InvoicesViewModel scoped to the activity. onViewCreated wires the buttons and the RecyclerView,
 * subscribes to the view model's LiveData, builds the tabs and, only on the first view creation,
 * posts a default sort. Sort and action choices go through holders kept in DataHolderFactory's
 * registry under resource ids, and the same ids are handed to the sort and action screens it
 * navigates to. A tab change posts the selected tab, and that tab's observer reloads the matching
 * query. Response states then switch among the list, empty and error views.
 */
package nav.gov.hu.icon.ui.main.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import hu.gov.nav.szamlazo.R
import java.io.Serializable
import javax.inject.Inject
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BaseFragment
import app.core.BaseMarker
import app.core.CategoryDataHolder
import app.core.DataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DateUtils2 as DateUtils
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.GridSpacingDecoration
import app.core.InvoiceAction
import app.core.InvoiceDetailsLoader
import app.core.InvoiceDigestAdapter
import app.core.InvoicesViewModel
import app.core.ItemSpacingDecoration
import app.core.ListDialogDataHolder
import app.core.SortDataHolder as LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.OsaInvoiceNavDirections.FACTORY as OsaInvoiceNavDirections
import app.core.InvoicePartnerViewModel as PartnerViewModel
import app.core.Resource
import app.core.ResourceStatus
import androidx.lifecycle.Observer
import app.core.SelectionState
import app.core.ActionSheetItem
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.TextDataHolder
import app.core.ValueHolder
import app.core.ViewIds
import app.core.navigateWithDirections
import app.core.showBottomNavigation
import app.core.showProgress
import app.core.hideProgress
import app.core.showResourceError
import app.core.showNetworkError
import app.core.showSnackbar
import app.core.createLayoutManager
import app.core.showOnly
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestQueryResponse
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem
import nav.gov.hu.icon.network.model.osa.invoices.response.isTechnicalAnnulmentPossible
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaInvoiceAnnulmentArguments
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.BadgeButton

class OsaInvoicesFragment : BaseFragment(), InvoiceDigestAdapter.OnItemClickListener {

    /**
     * Must be set before the first access to viewModel or partnerViewModel, because both lazy
     * delegates build their ViewModelProvider from it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created once per fragment instance, with this fragment as click listener, so it outlives
     * each view; onDestroyView detaches it from the RecyclerView.
     */
    private val adapter = InvoiceDigestAdapter(this)

    /**
     * An instance field that is not saved to the Bundle, so it survives view recreation but a new
     * fragment instance posts the default sort again.
     */
    private var sortOrderInitialized = false

    /**
     * Fetched from the registry under the same id that onItemDeleted passes to showActionList,
     * which links the action list to the events observed in observeViewModel.
     */
    private val actionDataHolder: SelectionState by lazy {
        dataHolder<SelectionState>(R.id.osa_invoices_action_selector_id)
    }
    /**
     * Scoped to the activity, so state such as the selected tab and queries persists across view
     * recreation and is shared with other users of the same activity and factory.
     */
    private val viewModel: InvoicesViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[InvoicesViewModel::class.java]
    }

    private val partnerViewModel: PartnerViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[PartnerViewModel::class.java]
    }

    /**
     * Sort choice for the inbound tab, whose id openSortSelector passes when the first tab is
     * selected.
     */
    private val inboundSortHolder: LookupDataHolder by lazy {
        dataHolder<LookupDataHolder>(R.id.osa_invoices_inbound_sort_selector_id)
    }

    /**
     * Sort choice for the outbound tab; a separate holder keeps each tab's order apart.
     */
    private val outboundSortHolder: LookupDataHolder by lazy {
        dataHolder<LookupDataHolder>(R.id.osa_invoices_outbound_sort_selector_id)
    }

    /**
     * Not registered on any LiveData itself; the sort holder observers call onChanged directly,
     * and only for the tab being shown.
     */
    private val sortSelectedEvent = Observer<Pair<BaseMarker, QueryParamsType>?> { sort ->
        viewModel.syncSortOrder(sort)
    }

    // Returns the data holder registered under the given id, creating and registering it on first access.
    private inline fun <reified T : DataHolder> dataHolder(id: Int): T {
        // The registry belongs to DataHolderFactory rather than to the fragment, so its entries
        // outlive this fragment's views.
        val registry = DataHolderFactory.holders
        // Only a missing id creates a holder; later calls return the stored one, and because T is
        // reified the cast on return throws ClassCastException if a holder of another type was
        // stored under that id.
        if (registry[id] == null) {
            // Matches the exact class, so a subclass of a listed holder falls through to the else
            // branch.
            val holder: T = when (T::class.java) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as T
                LookupDataHolder::class.java -> LookupDataHolder() as T
                AmountDataHolder::class.java -> AmountDataHolder() as T
                CategoryDataHolder::class.java -> CategoryDataHolder() as T
                DateDataHolder::class.java -> DateDataHolder() as T
                DefaultDataHolder::class.java -> DefaultDataHolder() as T
                FilterListDataHolder::class.java -> FilterListDataHolder() as T
                SelectionState::class.java -> SelectionState() as T
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as T
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as T
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as T
                StateDataHolder::class.java -> StateDataHolder() as T
                ValueHolder::class.java -> ValueHolder() as T
                else -> {
                    // TextDataHolder is the fallback case; any other type throws before anything
                    // is registered, so the registry stays unchanged.
                    if (T::class.java != TextDataHolder::class.java) {
                        throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                    }
                    TextDataHolder() as T
                }
            }
            registry[id] = holder
        }
        return registry[id]!! as T
    }

    /**
     * The actions are computed when getActions is called rather than here, so they follow the view
     * model's direction at that moment: INBOUND gives details only, and OUTBOUND adds technical
     * annulment when isTechnicalAnnulmentPossible holds for the row.
     */
    override fun onItemDeleted(invoiceDigestRequestRowItem: InvoiceDigestRequestRowItem) {
        actionDataHolder.setSelection(object : InvoiceActions(invoiceDigestRequestRowItem) {
            override fun getActions(): Array<InvoiceAction> {
                    // Used as an expression with no else branch, so INBOUND and OUTBOUND must be
                    // every case of InvoiceDirection.
                    return when (viewModel.getDirection()) {
                        InvoiceDirection.INBOUND -> {
                            arrayOf(InvoiceAction.INVOICE_DETAILS)
                        }
                        InvoiceDirection.OUTBOUND -> {
                            if (invoiceDigestRequestRowItem.isTechnicalAnnulmentPossible()) {
                                arrayOf(InvoiceAction.INVOICE_DETAILS, InvoiceAction.INVOICE_TECH_ANNULMENT)
                            } else {
                                arrayOf(InvoiceAction.INVOICE_DETAILS)
                            }
                        }
                    }
                }
        })
        // The action picked in that list comes back through actionDataHolder.events, handled in
        // observeViewModel.
        navigateWithDirections(OsaInvoiceNavDirections.showActionList(R.id.osa_invoices_action_selector_id))
    }

    override fun onItemOpened(invoiceDigestRequestRowItem: InvoiceDigestRequestRowItem) {
        // The same loader the INVOICE_DETAILS action uses, so opening a row and choosing details
        // behave alike.
        InvoiceDetailsLoader(this, viewModel, invoiceDigestRequestRowItem).load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNavigation()
        // Initialize date filter button state
        val dateFilterButton = view.findViewById<BadgeButton>(ViewIds.dateFilterButton)
        // Placeholder text only; the issueDateInterval observer overwrites it once the interval
        // has a value.
        dateFilterButton.text = DateUtils.lastMonthRange().toDisplayStringRequired()

        dateFilterButton.setOnClickListener {
            navigateWithDirections(OsaInvoiceNavDirections.showDateFilter())
        }

        val sortButton = view.findViewById<BadgeButton>(ViewIds.sortButton)
        sortButton.setOnClickListener {
            openSortSelector()
        }

        view.findViewById<BadgeButton>(ViewIds.filterButton).setOnClickListener {
            openFilter()
        }

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration())
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter

        // Observers are attached before the queries, tabs and sort are set up, so the values
        // posted in those steps reach them.
        observeViewModel()
        // Both queries are prepared before tab observation reloads, since the reload methods skip
        // setRequest when their query is null.
        viewModel.ensureInboundQuery()
        viewModel.ensureOutboundQuery()
        // selectedTab must already hold a value or the !! throws; 0 means inbound and 1 outbound.
        val tab = viewModel.selectedTab.value!!
        setupTabs(tab.toInt())
        // The first view creation of this fragment posts issue date descending to both sort
        // holders. Each post goes through sortSelectedEvent into the view model.
        if (!sortOrderInitialized) {
            resetSortOrder()
            sortOrderInitialized = true
        }
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            // Only asks the view model to refresh; the spinner stops when renderState sees
            // SUCCESS, ERROR or NETWORK.
            viewModel.refreshRequest()
        }
    }

    override fun onDestroyView() {
        // Runs before super while the view still exists, so the RecyclerView drops the adapter
        // this fragment keeps.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    /**
     * The three views renderState and renderList switch between with showOnly; requireView throws
     * if called when there is no view.
     */
    fun getStateViews() = listOf<View>(requireView().findViewById(ViewIds.recyclerView), requireView().findViewById(ViewIds.emptyView), requireView().findViewById(ViewIds.errorView))

    /**
     * Runs for tab 0 and uses the inbound query; apart from the query it matches
     * reloadWithDefaultFilter.
     */
    private fun reloadWithDateFilter() {
        viewModel.issueDateInterval.postValue(viewModel.getDateFilter().issueDateInterval)
        viewModel.inboundQuery?.let { query ->
            viewModel.setRequest(query)
        }
    }

    private fun resetSortOrder() {
        // Issue date descending; the same Pair goes to both holders, and postValue delivers it
        // later on the main thread.
        val order = Pair<BaseMarker, QueryParamsType>(ProductQueryParamsOrder.INVOICE_ISSUE_DATE, QueryParamsType.DESC)
        inboundSortHolder.liveData.postValue(order)
        outboundSortHolder.liveData.postValue(order)
    }

    private fun setupTabs(tab: Int) {
        // A fresh view has no tabs, so two are added each time; position 0 is inbound and 1
        // outbound.
        val tabs = view?.findViewById<TabLayout>(ViewIds.tabs)!!
        tabs.addTab(tabs.newTab().setText(R.string.inbound_invoices_title))
        tabs.addTab(tabs.newTab().setText(R.string.outbound_invoices_title))
        // Selected before the listener is added, so restoring the tab does not post it back to the
        // view model; getTabAt returns null for an index out of range.
        tabs.getTabAt(tab)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // postValue makes the selectedTab observer run the reload later on the main
                // thread, not inside this callback.
                viewModel.selectedTab.postValue(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun openFilter() {
        // Maps the first tab to 0 and any other to 1.
        val direction = if (view?.findViewById<TabLayout>(ViewIds.tabs)!!.selectedTabPosition == 0) 0 else 1
        navigateWithDirections(OsaInvoiceNavDirections.showFilters(direction))
    }

    private fun openSortSelector() {
        // The same five keys are offered on both tabs; only the holder id differs, so the choice
        // lands in the shown tab's holder.
        val orders = arrayOf<BaseMarker>(
            ProductQueryParamsOrder.INVOICE_NUMBER,
            ProductQueryParamsOrder.INVOICE_ISSUE_DATE,
            ProductQueryParamsOrder.INVOICE_DELIVERY_DATE,
            ProductQueryParamsOrder.INVOICE_NET_AMOUNT,
            ProductQueryParamsOrder.INVOICE_VAT_AMOUNT_HUF)
        navigateWithDirections(if (view?.findViewById<TabLayout>(ViewIds.tabs)!!.selectedTabPosition == 0) OsaInvoiceNavDirections.showSortFragment(R.id.osa_invoices_inbound_sort_selector_id, SerializableHolder(orders as Serializable)) else OsaInvoiceNavDirections.showSortFragment(R.id.osa_invoices_outbound_sort_selector_id, SerializableHolder(orders as Serializable)))
    }

    /**
     * Runs for tab 1 and uses the outbound query.
     */
    private fun reloadWithDefaultFilter() {
        viewModel.issueDateInterval.postValue(viewModel.getDateFilter().issueDateInterval)
        viewModel.outboundQuery?.let { query ->
            viewModel.setRequest(query)
        }
    }

    /**
     * LOADING only shows progress; SUCCESS hides it and stops the refresh spinner; ERROR always
     * shows the error view; NETWORK shows it only when the adapter is empty, so rows already
     * loaded stay visible; any other state is ignored.
     */
    private fun renderState(di: Resource<InvoiceDigestQueryResponse>) {
        val fe = di.state
        when (fe) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                hideProgress()
                view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!.isRefreshing = false
                val response = di.data
                val list = response?.invoiceDigestRequestRowList?.invoiceDigestRequestRow
                // The rows are not submitted here, since the adapter gets them from
                // pagedListSource; this list only decides between the empty and list views.
                renderList(list ?: emptyList())
            }
            ResourceStatus.ERROR -> {
                getStateViews().showOnly(requireView().findViewById(ViewIds.errorView))
                view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!.isRefreshing = false
                showResourceError(di)
            }
            ResourceStatus.NETWORK -> {
                if (adapter.itemCount == 0) {
                    getStateViews().showOnly(requireView().findViewById(ViewIds.errorView))
                }
                view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!.isRefreshing = false
                showNetworkError()
            }
            else -> { }
        }

    }

    private fun renderList(list: List<InvoiceDigestRequestRowItem>) {
        // Empty only when both are empty: an empty response while the adapter still holds 3 items
        // keeps the list view shown.
        val empty = list.isEmpty() && adapter.itemCount == 0
        if (empty) {
            getStateViews().showOnly(requireView().findViewById(ViewIds.emptyView))
        } else {
            getStateViews().showOnly(requireView().findViewById(ViewIds.recyclerView))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_osa_invoices, container, false)
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again by the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.pagedListSource.observe(viewLifecycleOwner) { wv ->
            adapter.submitList(wv)
        }

        viewModel.requestSource.observe(viewLifecycleOwner){
            // Each request change refreshes the three badge counts before attachSources runs.
            view?.findViewById<BadgeButton>(ViewIds.filterButton)!!.setCount(viewModel.countActiveFilters())
            view?.findViewById<BadgeButton>(ViewIds.dateFilterButton)!!.setCount(viewModel.countDateFilters())
            view?.findViewById<BadgeButton>(ViewIds.sortButton)!!.setCount(viewModel.countSortOrders())
            viewModel.attachSources()
        }

        viewModel.responseSource.observe(viewLifecycleOwner) { di ->
            renderState(di)
        }

        viewModel.selectedTab.observe(viewLifecycleOwner){ tab->
            when(tab){
                // Values other than 0 and 1 trigger no reload.
                0 -> reloadWithDateFilter()
                1 -> reloadWithDefaultFilter()
            }
        }

        viewModel.issueDateInterval.observe(viewLifecycleOwner){
            val dateFilterButton = view?.findViewById<BadgeButton>(ViewIds.dateFilterButton)!!
            dateFilterButton.text = it.toDisplayStringRequired()
        }

        partnerViewModel.getPartnerEvents().observe(viewLifecycleOwner) { model ->
            if (model?.requestId == "OSA_SELECT_PARTNER_REQUEST_ID") {
                // Reopens the filter for the shown tab, then removes this fragment's observers
                // from the partner events, so it reacts at most once per view.
                openFilter()
                partnerViewModel.getPartnerEvents().removeObservers(viewLifecycleOwner)
            }
        }

        // Each holder's sort applies to its own tab, so a rebuilt view keeps the shown tab's choice.
        inboundSortHolder.liveData.observe(viewLifecycleOwner) { if (viewModel.selectedTab.value == 0) sortSelectedEvent.onChanged(it) }
        // A null selectedTab also passes this test, so with no tab set the outbound sort is
        // forwarded and the inbound one is not.
        outboundSortHolder.liveData.observe(viewLifecycleOwner) { if (viewModel.selectedTab.value != 0) sortSelectedEvent.onChanged(it) }

        actionDataHolder.events.observe(viewLifecycleOwner){ e->
            val item = (actionDataHolder.selection as? InvoiceActions)?.relatedItem ?: return@observe
            val tp= InvoiceDetailsLoader(this, viewModel, item)
            when(e){
                InvoiceAction.INVOICE_DETAILS -> tp.load()
                InvoiceAction.INVOICE_TECH_ANNULMENT -> {
                    val source = item.source
                    // Technical annulment needs the row's source; without it only a failure
                    // snackbar is shown.
                    if(source==null){
                        showSnackbar(R.string.lbl_unsuccessful_operation)
                    } else {
                        // The direction is read from the view model now, not from when the action
                        // list was opened.
                        val data = OsaInvoiceAnnulmentArguments(
                            masterId = item.invoiceMasterId,
                            invoiceDirection = viewModel.getDirection(),
                            invoiceNumber = item.invoiceNumber,
                            source = source
                        )
                        navigateWithDirections(OsaInvoiceNavDirections.showTechnicalAnnulment(data))
                    }
                }
                else -> {}
            }
            if(e != null){
                // Clears the event so a rebuilt view does not replay it; setting null runs this
                // observer again, null reaches the else branch, and this check stops a second
                // reset.
                actionDataHolder.events.value = null
            }
        }
    }

    /** The actions the sheet offers for an invoice of the list, with the invoice they act on. */
    private abstract class InvoiceActions(override val relatedItem: InvoiceDigestRequestRowItem) : ActionSheetItem
}
