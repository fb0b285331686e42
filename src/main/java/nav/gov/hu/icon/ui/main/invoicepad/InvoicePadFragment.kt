/*
 * Shows a searchable, sortable list of invoice pads and lets the user modify, delete or lock a
 * pad. onCreateView inflates the binding, then onViewCreated wires search, buttons, the recycler
 * view and LiveData observers; onResume reapplies the current filter. Tapping a pad builds the
 * actions its status allows and stores them in a SelectionState holder shared through
 * DataHolderFactory under a view id, then opens an action sheet with that id. The chosen action
 * returns through the holder's events LiveData and leads to a modify screen or a confirmation
 * dialog; sort choices return the same way through a SortDataHolder. The binding exists only
 * between onCreateView and onDestroyView.
 */
package nav.gov.hu.icon.ui.main.invoicepad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadStatus
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType
import nav.gov.hu.icon.ui.utils.SerializableHolder
import app.core.SelectionState
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BaseFragment
import app.core.BaseInvoicePadsBinding
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.GridSpacingDecoration
import app.core.InvoiceAction
import app.core.InvoicePadActionViewModel
import app.core.InvoicePadDirections.factory as InvoicePadDirections
import app.core.InvoicePadTypeAdapter
import app.core.InvoicePadViewModel
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.Resource
import app.core.ResourceStatus
import app.core.SelectionDataHolder
import app.core.SimpleListDataHolder
import app.core.SortDataHolder
import app.core.BaseMarker
import app.core.StateDataHolder
import app.core.ValueDataHolder
import app.core.hideProgress
import app.core.logDebugLine
import app.core.navigateWithDirections
import app.core.handleNetworkResource
import app.core.showNetworkError
import app.core.showProgress
import app.core.showResourceError

/**
 * Implements OnItemClickListener so the adapter, built with this fragment, reports taps to
 * onItemClick.
 */
class InvoicePadFragment : BaseFragment(), InvoicePadTypeAdapter.OnItemClickListener{

    /**
     * Must be injected before either ViewModel is first read; that first happens in onViewCreated
     * or onResume.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private fun openNewPad() {
        navigateWithDirections(InvoicePadDirections.createInvoicePad())
    }

    /**
     * Scoped to the fragment rather than to its view, so the same instance and its query state
     * survive view recreation.
     */
    private val viewModel: InvoicePadViewModel by lazy {
        ViewModelProvider(this, factory).get(InvoicePadViewModel::class.java)
    }

    /**
     * Separate ViewModel for delete and lock calls; each call returns its own LiveData, which the
     * caller observes.
     */
    private val actionViewModel: InvoicePadActionViewModel by lazy {
        ViewModelProvider(this, factory).get(InvoicePadActionViewModel::class.java)
    }

    // The holder is created on first use and shared through DataHolderFactory under its id.
    private val actionDataHolder: SelectionState by lazy {
        // type is fixed to SelectionState, so the SelectionState branch is the one taken. The
        // else branch throws for any class not listed.
        val id = R.id.invoice_pads_fragment_action_id
        if (DataHolderFactory.holders[id] == null) {
            val type: Class<*> = SelectionState::class.java
            val holder: SelectionState = when (type) {
                DefaultDataHolder::class.java -> DefaultDataHolder() as SelectionState
                SortDataHolder::class.java -> SortDataHolder() as SelectionState
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SelectionState
                AmountDataHolder::class.java -> AmountDataHolder() as SelectionState
                FilterListDataHolder::class.java -> FilterListDataHolder() as SelectionState
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SelectionState
                CategoryDataHolder::class.java -> CategoryDataHolder() as SelectionState
                SelectionState::class.java -> SelectionState()
                DateDataHolder::class.java -> DateDataHolder() as SelectionState
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SelectionState
                LookupDataHolder::class.java -> LookupDataHolder() as SelectionState
                StateDataHolder::class.java -> StateDataHolder() as SelectionState
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as SelectionState
                ValueDataHolder::class.java -> ValueDataHolder() as SelectionState
                SelectionDataHolder::class.java -> SelectionDataHolder() as SelectionState
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders[id] = holder
        }
        DataHolderFactory.holders[id]!! as SelectionState
    }

    /**
     * Found or created under the same id that openSortSelector passes to the sort screen, so both
     * sides use one instance; the SortDataHolder branch is the one taken.
     */
    private val sortDataHolder: SortDataHolder by lazy {
        val id = R.id.invoice_pads_sort_selector_id
        if (DataHolderFactory.holders[id] == null) {
            val type: Class<*> = SortDataHolder::class.java
            val holder: SortDataHolder = when (type) {
                DefaultDataHolder::class.java -> DefaultDataHolder() as SortDataHolder
                SortDataHolder::class.java -> SortDataHolder()
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SortDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as SortDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as SortDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SortDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as SortDataHolder
                SelectionState::class.java -> SelectionState() as SortDataHolder
                DateDataHolder::class.java -> DateDataHolder() as SortDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SortDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as SortDataHolder
                StateDataHolder::class.java -> StateDataHolder() as SortDataHolder
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as SortDataHolder
                ValueDataHolder::class.java -> ValueDataHolder() as SortDataHolder
                SelectionDataHolder::class.java -> SelectionDataHolder() as SortDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders[id] = holder
        }
        (DataHolderFactory.holders[id]!! as SortDataHolder).apply { setData(viewModel.getQueryParams()) }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: BaseInvoicePadsBinding? = null

    /**
     * Throws NullPointerException when read outside that window, for example from a callback that
     * arrives after the view is destroyed.
     */
    private val requireBinding: BaseInvoicePadsBinding
        get() = binding!!

    /**
     * Created once per fragment instance and kept across views, which is why its data observer
     * must be unregistered in onDestroyView.
     */
    private val adapter = InvoicePadTypeAdapter(this)

    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Runs on each resume, including the return from the create, modify or sort screens, with the
     * filter the view model already holds.
     */
    override fun onResume() {
        super.onResume()
        viewModel.applyFilter(viewModel.currentFilter())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Every setup step reads requireBinding, so all of them must run after onCreateView; the
        // adapter observer is registered last, once the adapter is attached.
        setupSearch()
        initClickListeners()
        setupRecyclerView()
        observeViewModels()

        registerAdapterObserver()
    }

    private fun initClickListeners() {
        requireBinding.sortButton.setOnClickListener { openSortSelector() }

        requireBinding.addButton.setOnClickListener { openNewPad() }

        // The refresh spinner is switched off again in handleQueryState when the query ends in
        // SUCCESS, ERROR or NETWORK.
        requireBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

    }

    /**
     * The sort screen gets the sort holder's id, so it writes to the instance this fragment
     * observes, and it is offered only PREFIX and STATUS as sort fields.
     */
    private fun openSortSelector() {
        navigateWithDirections(
            InvoicePadDirections.showInvoicePadSort(
                R.id.invoice_pads_sort_selector_id,
                SerializableHolder(arrayOf<BaseMarker>(InvoicePadQueryParamsOrder.PREFIX, InvoicePadQueryParamsOrder.STATUS))
            )
        )
    }

    /**
     * LOADING shows the progress indicator; SUCCESS, ERROR and NETWORK each stop the swipe spinner
     * before their own handling; any other state is ignored.
     */
    private fun handleQueryState(resource: Resource<InvoicePadQueryResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> showProgress()
            ResourceStatus.SUCCESS -> {
                requireBinding.swipeRefreshLayout.isRefreshing = false
                hideProgress()
            }
            ResourceStatus.ERROR -> {
                requireBinding.swipeRefreshLayout.isRefreshing = false
                showResourceError(resource)
            }
            ResourceStatus.NETWORK -> {
                requireBinding.swipeRefreshLayout.isRefreshing = false
                showNetworkError()
            }
            else -> Unit
        }
    }

    private fun setupRecyclerView() {
        requireBinding.recyclerView.addItemDecoration(GridSpacingDecoration())
        requireBinding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        requireBinding.recyclerView.adapter = adapter

        requireBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Positive dy means the list is scrolling down, which shrinks the add button; any
                // other value, including the dy of 0 sent after a layout pass, extends it.
                if (dy > 0 ) {
                    requireBinding.addButton.shrink()
                } else {
                    requireBinding.addButton.extend()
                }
            }
        })
    }

    private fun registerAdapterObserver() {
        // Only insert and remove notifications are forwarded, and emptiness comes from the
        // adapter's total count, not from itemCount: removing the last 3 of 3 rows gives a count
        // of 0, so isEmpty is true.
        adapterObserver = object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                handleEmptyStateChanged(adapter.getItemCount() == 0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                handleEmptyStateChanged(adapter.getItemCount() == 0)
            }
        }.also { adapter.registerAdapterDataObserver(it) }
    }

    private fun handleEmptyStateChanged(isEmpty: Boolean){
    }

    private fun observeViewModels() {
        // Each new page list goes to the adapter, whose insert and remove notifications then reach
        // the observer above.
        viewModel.invoicePads().observe(viewLifecycleOwner){pagedData ->
            adapter.submitList(pagedData)

        }

        // The badge on the sort button shows how many query params are set, or 0 when they are
        // null, and invalidate is called after every query change.
        viewModel.queryRequest().observe(viewLifecycleOwner){ params ->
            requireBinding.sortButton.setCount(params.queryParams?.size ?: 0)
            viewModel.invalidate()
        }

        viewModel.queryResult().observe(viewLifecycleOwner) { resource ->
            handleQueryState(resource)
        }


        // Sort choices written by the sort screen into the shared holder arrive here and are
        // handed to applySort.
        sortDataHolder.liveData.observe(viewLifecycleOwner) { viewModel.applySort(it) }

        // The cast runs for every emission, including null ones, so it relies on selection still
        // holding the PadActionsHolder that onItemClick stored before opening the sheet.
        actionDataHolder.events.observe(viewLifecycleOwner){ action ->
            val invoicePadType = (actionDataHolder.selection as PadActionsHolder).relatedItem
            when(action){
                InvoiceAction.MODIFY -> {
                    openModify(invoicePadType)
                }

                InvoiceAction.DELETE -> {
                    showDeleteDialog(invoicePadType)
                }

                InvoiceAction.INVOICE_PAD_LOCK -> {
                    showLockDialog(invoicePadType)
                }

                else -> Unit
            }
            // Setting the event back to null consumes it, so an observer attached to a later view
            // does not run the same action again; the null emission this triggers falls into the
            // else branch and does nothing.
            if(action != null){
                actionDataHolder.events.value = null
            }
        }

    }

    private fun openModify(invoicePadType: InvoicePadType) {
        navigateWithDirections(InvoicePadDirections.showUpdateInvoicePad(invoicePadType))
    }

    private fun setupSearch() {
        // The search field is tied to the view lifecycle, and each text change is passed to
        // viewModel.search.
        requireBinding.searchField.registerLifecycle(viewLifecycleOwner.lifecycle)
        requireBinding.searchField.setTextChangedListener { viewModel.search(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        binding = BaseInvoicePadsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onViewCreated registers a new observer on the long-lived adapter; without
        // unregistering here they would pile up across view recreations.
        adapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapterObserver = null
        binding = null
    }

    override fun onItemClick(invoicePadsItem: InvoicePadType) {
        val actions = buildActions(invoicePadsItem)
        // The selection has to be stored before navigating, because the action sheet reads it from
        // the holder under the same id.
        actionDataHolder.selection = PadActionsHolder(actions, invoicePadsItem)
        navigateWithDirections(InvoicePadDirections.showInvoicePadActions(R.id.invoice_pads_fragment_action_id))
    }

    /**
     * EMPTY gives MODIFY then DELETE, OPEN gives INVOICE_PAD_LOCK then MODIFY, CLOSED gives MODIFY
     * only, and a null status gives an empty array; for example, an OPEN pad yields
     * [INVOICE_PAD_LOCK, MODIFY], and only MODIFY and DELETE get an explicit string resource.
     */
    private fun buildActions(invoicePadsItem: InvoicePadType): Array<InvoiceAction> {
        val retVal = ArrayList<InvoiceAction>()
        when(invoicePadsItem.status){
            InvoicePadStatus.EMPTY -> {
                retVal.add(InvoiceAction.MODIFY.stringRes(R.string.invoice_pad_action_modify))
                retVal.add(InvoiceAction.DELETE.stringRes(R.string.invoice_pad_action_delete))
            }

            InvoicePadStatus.OPEN -> {
                retVal.add(InvoiceAction.INVOICE_PAD_LOCK)
                retVal.add(InvoiceAction.MODIFY.stringRes(R.string.invoice_pad_action_modify))
            }

            InvoicePadStatus.CLOSED -> {
                retVal.add(InvoiceAction.MODIFY.stringRes(R.string.invoice_pad_action_modify))
            }

            null -> Unit

        }
        return retVal.toTypedArray()
    }

    /**
     * The message includes the pad's prefix; only the positive button calls deletePad, and the
     * negative button just closes the dialog.
     */
    private fun showDeleteDialog(invoicePadType: InvoicePadType) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.invoice_pad_action_delete)
            .setMessage(getString(R.string.lbl_delete_invoice_pad_confirmation, invoicePadType.prefix))
            .setPositiveButton(
                getString(R.string.lbl_delete_invoice_pad_positive_button)
            ) { _, _ -> deletePad(invoicePadType) }
            .setNegativeButton(R.string.lbl_cancel) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Each call observes a new LiveData bound to the view lifecycle, so its updates stop when the
     * view is destroyed.
     */
    private fun deletePad(invoicePadType: InvoicePadType) {
        // The list is refreshed only on success. The success text is only logged, not
        // shown.
        actionViewModel.delete(invoicePadType).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                handleNetworkResource(resource, silent = true) {
                    val info = getString(R.string.invoice_pad_delete_success)
                    logDebugLine(info)
                    viewModel.refresh()
                }
            }
        }
    }


    private fun showLockDialog(invoicePadType: InvoicePadType) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.invoice_pad_action_lock)
            .setMessage(getString(R.string.lbl_lock_invoice_pad_confirmation, invoicePadType.prefix))
            .setPositiveButton(
                getString(R.string.lbl_lock_invoice_pad_positive_button)
            ) { _, _ -> lockPad(invoicePadType) }
            .setNegativeButton(R.string.lbl_cancel) { _, _ -> }
            .create()
            .show()
    }

    private fun lockPad(invoicePadType: InvoicePadType) {
        actionViewModel.lock(invoicePadType).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                handleNetworkResource(resource, silent = true) {
                    val info = getString(R.string.invoice_pad_lock_success)
                    logDebugLine(info)
                }
            }
            // Unlike deletePad, this refresh runs for every emission, including null and
            // unsuccessful ones, not only after a successful lock.
            viewModel.refresh()
        }
    }

}
