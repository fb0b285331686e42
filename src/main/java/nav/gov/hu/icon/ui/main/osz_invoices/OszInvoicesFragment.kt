/*
 * Shows the user's invoice list and turns list clicks and toolbar buttons into navigation,
 * filtering, sorting and per-invoice actions. Invoice data, filter state and the selected invoice
 * live in an activity-scoped InvoiceEditorViewModel, and the fragment observes its LiveData to
 * update the list, the status views and the button badges. Sort choices and per-invoice actions
 * come back from other screens through holders in DataHolderFactory, keyed by selector ids that
 * are also passed to those screens. A tap on an item's action button stores the invoice as
 * selected and opens the action selector, and the chosen action is then dispatched to an
 * OszInvoiceActionHandler built for that invoice.
 */
package nav.gov.hu.icon.ui.main.osz_invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import app.core.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.ContentDescriptionFormatter
import app.core.CreateInvoiceState
import app.core.DataHolderFactory
import app.core.DateUtils2 as DateUtils
import app.core.BaseMarker
import nav.gov.hu.icon.network.model.common.QueryParamsType
import app.core.FragmentOszInvoicesBinding
import app.core.GridSpacingDecoration
import app.core.InvoiceAction
import app.core.InvoiceEditorViewModel
import app.core.InvoiceListItem
import app.core.InvoicesFragmentDirections
import app.core.ItemSpacingDecoration
import app.core.OszInvoiceActionHandler
import app.core.InvoicePartnerViewModel as PartnerViewModel
import app.core.Resource
import app.core.ResourceStatus
import app.core.ShareManager
import app.core.ViewIds
import app.core.checkInProgressAndRun
import app.core.createFilterableAdapter
import app.core.createLayoutManager
import app.core.hideAll
import app.core.hideProgress
import app.core.navigateWithDirections
import app.core.showBottomNavigation
import app.core.showNetworkError
import app.core.showOnly
import app.core.showProgress
import app.core.showResourceError
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.osz.invoices.response.getActionable
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse
import nav.gov.hu.icon.network.model.osz.invoices.response.NavValidationErrorCode
import nav.gov.hu.icon.network.model.osz.invoices.request.QueryParamsOrder
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.osz_invoices.filter.date.DateFilterUiModel
import nav.gov.hu.icon.ui.main.osz_invoices.filter.partner.InvoicePartnerUiModel
import app.core.SortDataHolder
import nav.gov.hu.icon.ui.utils.SerializableHolder
import app.core.SelectionState

/**
 * The fragment is also the adapter's item click listener through this function type, which
 * setupRecyclerView registers with the adapter.
 */
class OszInvoicesFragment : BaseFragment(), (View?, IAdapter<InvoiceListItem>, InvoiceListItem, Int) -> Boolean {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var shareManager: ShareManager

    private lateinit var invoicesAdapter: FastItemAdapter<InvoiceListItem>

    private var _binding: FragmentOszInvoicesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code and
     * observers tied to viewLifecycleOwner may touch it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity rather than the fragment, so the selected invoice, filters and
     * results are shared with other fragments of the same activity and survive this view being
     * recreated.
     */
    private val invoicesViewModel by lazy { ViewModelProvider(this.requireActivity(), factory)[InvoiceEditorViewModel::class.java] }

    private val partnerViewModel by lazy { ViewModelProvider(this.requireActivity(), factory)[PartnerViewModel::class.java] }

    // Shared holder for this selector id, created on first use
    private val sortDataHolder by lazy {
        val holderId = R.id.osz_invoices_sort_selector_id
        if (DataHolderFactory.holders[holderId] == null) {
            DataHolderFactory.holders[holderId] = SortDataHolder()
        }
        (DataHolderFactory.holders[holderId]!! as SortDataHolder).apply {
            // Seeds the holder with the current sort order; the value is delivered asynchronously
            // to handleUiEvent, which writes the same pair back into the view model.
            liveData.postValue(invoicesViewModel.sortOrder)
        }
    }

    // Shared holder for this selector id, created on first use
    private val actionDataHolder by lazy {
        val holderId = R.id.osz_invoices_action_selector_id
        if (DataHolderFactory.holders[holderId] == null) {
            DataHolderFactory.holders[holderId] = SelectionState()
        }
        // The cast fails if another holder type was already stored under this id.
        DataHolderFactory.holders[holderId]!! as SelectionState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOszInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNavigation()
        setupRecyclerView()
        // The sortButton click opens the create-invoice direction, while its badge shows
        // invoiceFilterCount (see updateNotificationCount).
        binding.sortButton.setOnClickListener {
            navigateWithDirections(InvoicesFragmentDirections.actionCreateInvoice())
        }
        binding.filterButton.setOnClickListener {
            navigateWithDirections(InvoicesFragmentDirections.actionDateFilter())
        }
        // The searchButton click opens the sort selector with the eight sortable fields, passing
        // the sort selector id so the result comes back through sortDataHolder; its badge shows
        // resultCount.
        binding.searchButton.setOnClickListener {
            navigateWithDirections(
                InvoicesFragmentDirections.actionSort(
                    R.id.osz_invoices_sort_selector_id,
                    SerializableHolder(
                        arrayOf<BaseMarker>(
                            QueryParamsOrder.INVOICE_NUMBER,
                            QueryParamsOrder.CUSTOMER_NAME,
                            QueryParamsOrder.ISSUE_DATE,
                            QueryParamsOrder.FULFILLMENT_DATE,
                            QueryParamsOrder.DUE_DATE,
                            QueryParamsOrder.NET_TOTAL,
                            QueryParamsOrder.VAT_TOTAL,
                            QueryParamsOrder.GROSS_TOTAL
                        )
                    )
                )
            )
        }
        // The empty-result view's action clears all filters, which lets the list show invoices
        // again.
        binding.infoFeedback.setActionListener {
            invoicesViewModel.resetFilters()
        }
        binding.createFab.setOnClickListener {
            if (requireActivity() is MainActivity) {
                // Both the normal and the override path reset the invoice-creation state before
                // switching to the creation tab, so a new invoice never starts from leftover data.
                checkInProgressAndRun({
                    CreateInvoiceState.reset()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                }, inProgressAndOverride = {
                    CreateInvoiceState.reset()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                })
            }
        }
        binding.invoiceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only positive dy, a scroll toward later items, extends the button; zero and
                // upward scrolls shrink it.
                if (dy > 0) {
                    binding.createFab.extend()
                } else {
                    binding.createFab.shrink()
                }
            }
        })
        // The hook binds only to the action button inside InvoiceViewHolder, so taps there open
        // the action selector while taps elsewhere on the row reach invoke.
        invoicesAdapter.addEventHook(object : ClickEventHook<InvoiceListItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is InvoiceListItem.InvoiceViewHolder -> {
                        viewHolder.itemView.findViewById<MaterialButton>(ViewIds.actionButton)
                    }
                    else -> super.onBind(viewHolder)
                }
            }
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<InvoiceListItem>,
                item: InvoiceListItem
            ) {
                // The invoice is stored before navigating, so observeInvoices can fill
                // actionDataHolder.selection with its allowed actions, and onActionSelected can
                // later find the invoice.
                invoicesViewModel.selectedInvoice.postValue(item.invoiceItem)
                navigateWithDirections(
                    InvoicesFragmentDirections.actionItemAction(
                        R.id.osz_invoices_action_selector_id
                    )
                )
            }
        });
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRecyclerView() {
        binding.invoiceList.addItemDecoration(GridSpacingDecoration())
        binding.invoiceList.addItemDecoration(ItemSpacingDecoration())
        invoicesAdapter = createFilterableAdapter(
            binding.invoiceList,
            layoutManager = createLayoutManager()
        )
        // Registers this fragment's invoke as the whole-row click handler.
        invoicesAdapter.onClickListener = this
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so they are dropped in onDestroyView and
     * registered again when the view is rebuilt.
     */
    private fun setupObservers() {
        observePartner()
        observeInvoicesCount()
        observeDateFilter()
        observeInvoices()
        observeResources()
        observeActions()
        observeSortEvents()
        observeNotificationCount()
        observeSortCount()
    }
    private fun observeInvoices() {
        invoicesViewModel.selectedInvoice.observe(viewLifecycleOwner, ::onInvoiceItemChanged)
    }

    private fun observePartner() {
        partnerViewModel.getPartnerEvents().observe(viewLifecycleOwner, ::onPartnerSelected)
    }

    private fun observeSortCount() {
        invoicesViewModel.resultCount.observe(viewLifecycleOwner, ::updateSortBadge)
    }

    private fun observeSortEvents() {
        sortDataHolder.liveData.observe(viewLifecycleOwner, ::handleUiEvent)
    }

    private fun observeInvoicesCount() {
        invoicesViewModel.dateFilterCount.observe(viewLifecycleOwner, ::updateDateFilterCount)
    }

    private fun observeDateFilter() {
        invoicesViewModel.dateFilter.observe(viewLifecycleOwner, ::onDateFilterChanged)
    }

    private fun observeNotificationCount() {
        invoicesViewModel.invoiceFilterCount.observe(viewLifecycleOwner, ::updateNotificationCount)
    }

    private fun observeResources() {
        invoicesViewModel.invoicesResult.observe(viewLifecycleOwner, ::onResourceChanged)
    }

    private fun observeActions() {
        actionDataHolder.events.observe(viewLifecycleOwner, ::onActionSelected)
    }

    private fun onPartnerSelected(model: InvoicePartnerUiModel?) {
        // Reacts only to partner events carrying this request id and ignores those from other
        // screens.
        if (model?.requestId == "OSZ_SELECT_PARTNER_REQUEST_ID") {
            navigateWithDirections(InvoicesFragmentDirections.actionCreateInvoice())
            // After the first matching event, every partner observer for this view is removed, so
            // later partner events are ignored until the view is recreated.
            partnerViewModel.getPartnerEvents().removeObservers(viewLifecycleOwner)
        }
    }

    private fun updateSortBadge(count: Int) {
        binding.searchButton.setCount(count)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from detail, filter, sort and action screens,
        // so the list reflects changes made there.
        invoicesViewModel.reloadInvoices()
    }

    private fun onInvoiceItemChanged(item: InvoicesItem) {
        // The action selector reads this to offer only the actions the selected invoice allows.
        actionDataHolder.selection = item.getActionable()
    }

    private fun handleUiEvent(event: Pair<BaseMarker, QueryParamsType>?) {
        if (event != null) {
            // A null event (no choice yet) leaves the current sort order untouched.
            invoicesViewModel.sortOrder = event
        }
    }

    private fun onActionSelected(action: InvoiceAction?) {
        // Without a selected invoice the action is ignored and the event is not cleared.
        val selected = invoicesViewModel.selectedInvoice.value ?: return
        val handler = OszInvoiceActionHandler(this, invoicesViewModel, selected, shareManager)
        when (action) {
            InvoiceAction.INVOICE_DETAILS -> {
                handler.startAppropriateFlow()
            }
            InvoiceAction.INVOICE_SEND -> {
                val invoice = invoicesViewModel.selectedInvoice.value?.invoice
                val codes = invoice?.extras?.navValidationErrorCodes
                // Either of the two validation codes switches to the options view for that
                // invoice. For example, codes [INVALID_INVOICE_REFERENCE] give showSendOptions,
                // while null or empty codes give showSendDialog.
                if (invoice != null && codes != null &&
                    (codes.contains(NavValidationErrorCode.INVALID_INVOICE_REFERENCE) ||
                        codes.contains(NavValidationErrorCode.MODIFY_WITHOUT_MASTER_MISMATCH))
                ) {
                    handler.showSendOptions(invoice)
                } else {
                    handler.showSendDialog()
                }
            }
            InvoiceAction.INVOICE_MODIFY -> {
                handler.startCorrection()
            }
            InvoiceAction.INVOICE_TECH_ANNULMENT -> {
                handler.showTechnicalAnnulmentDialog()
            }
            InvoiceAction.INVOICE_ANNULMENT -> {
                handler.showStornoDialog()
            }
            // Both share formats go through the same PDF request.
            InvoiceAction.INVOICE_SHARE_A4, InvoiceAction.INVOICE_SHARE_80MM -> {
                handler.requestPdf()
            }
            InvoiceAction.INVOICE_SETTLEMENT -> {
                handler.toggleSettledState()
            }
            // Marking as settled and clearing that mark both go through the same toggle.
            InvoiceAction.INVOICE_SETTLEMENT_CLEAR -> {
                handler.toggleSettledState()
            }
            else -> Unit
        }
        // Clear the handled action event
        if (action != null) {
            // Posting null clears the event, so a recreated view does not replay an action that
            // was already handled; the resulting null delivery reaches the else branch and does
            // nothing.
            actionDataHolder.events.postValue(null)
        }
    }

    private fun updateDateFilterCount(count: Int?) {
        binding.filterButton.setCount(count ?: 0)
    }

    private fun updateNotificationCount(count: Int?) {
        binding.sortButton.setCount(count ?: 0)
    }

    private fun onRefresh() {
        invoicesViewModel.reloadInvoices()
    }

    private fun onResourceChanged(resource: Resource<InvoicesResponse>) {
        handleResource(resource)
    }

    private fun handleResource(resource: Resource<InvoicesResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> {
                showProgress()
                // During pull-to-refresh the current list stays on screen behind the spinner; in
                // any other load all status views are hidden.
                if (!binding.refreshLayout.isRefreshing) {
                    getBindingOfStatusViews().hideAll()
                }
            }
            ResourceStatus.SUCCESS -> {
                hideProgress()
                binding.refreshLayout.isRefreshing = false
                // A success with no data counts as an empty list and shows the info view.
                showInvoices(resource.data?.invoices ?: listOf())
                ContentDescriptionFormatter.announceFragmentLoaded(this)
            }
            ResourceStatus.ERROR -> {
                getBindingOfStatusViews().showOnly(
                    binding.errorFeedback,
                )
                // Error and network states stop the pull-to-refresh spinner; only ERROR also swaps
                // to the error view.
                binding.refreshLayout.isRefreshing = false
                showResourceError(resource)
            }
            ResourceStatus.NETWORK -> {
                binding.refreshLayout.isRefreshing = false
                showNetworkError()
            }
        }
    }

    private fun showInvoices(list: List<InvoicesItem>) {
        // When the list is empty the adapter keeps its old items; they are hidden because only
        // infoFeedback is shown.
        if (list.isEmpty()) {
            getBindingOfStatusViews().showOnly(
                binding.infoFeedback,
            )
        } else {
            // Replaces the adapter's whole content with fresh wrappers on each successful load.
            invoicesAdapter.set(list.toAdapterItems())
            getBindingOfStatusViews().showOnly(
                binding.invoiceList
            )
        }
    }

    private fun List<InvoicesItem>.toAdapterItems() = map { item ->
        InvoiceListItem(item)
    }

    /**
     * Holds the three mutually exclusive views that hideAll and showOnly switch between.
     */
    private fun getBindingOfStatusViews() = listOf<ViewGroup>(
        binding.invoiceList,
        binding.infoFeedback,
        binding.errorFeedback,
    )

    private fun formatDateFilter(model: DateFilterUiModel): String? {
        // Returns the first interval that yields a display string, in this order: issue,
        // fulfillment, due, accounting period, then accounting delivery date. For example, with no
        // issue interval and a fulfillment interval that formats, the fulfillment text is used
        // even if a due interval is also set. Returns null when none applies.
        return model.issueDateInterval?.toDisplayStringOrNull()
            ?: model.fulfillmentDateInterval?.toDisplayStringOrNull()
            ?: model.dueDateInterval?.toDisplayStringOrNull()
            ?: model.accountingDeliveryPeriod?.toDisplayStringOrNull()
            ?: model.accountingDeliveryDate?.let { DateUtils.formatMillis(it, "yyyy. MM. dd.") }
    }

    private fun onDateFilterChanged(model: DateFilterUiModel) {
        val label = formatDateFilter(model)
        // With no active date filter the button shows its default title and has no extra
        // accessibility label.
        binding.filterButton.text = label ?: getString(R.string.lbl_invoice_date_filter_title)
        if (label != null) {
            binding.filterButton.setAccessibilityLabel(R.string.cd_label_date_filter)
        } else {
            binding.filterButton.setAccessibilityLabel(null)
        }
    }

    override fun invoke(
        v: View?,
        adapter: IAdapter<InvoiceListItem>,
        item: InvoiceListItem,
        position: Int
    ): Boolean {
        // The invoice is stored as selected before the flow starts, as in the action-button path,
        // so the view model and other observers see it.
        invoicesViewModel.selectedInvoice.postValue(item.invoiceItem)
        OszInvoiceActionHandler(
            this,
            invoicesViewModel,
            item.invoiceItem,
            shareManager
        ).startAppropriateFlow()
        // Returning true marks the click as handled by this listener.
        return true
    }

    companion object {
        private val TAG = OszInvoicesFragment::class.java.simpleName + "TAG"
    }
}
