/*
 * Shows the annulment requests awaiting approval as a list, with date-filter, sort and filter
 * buttons, pull-to-refresh and a per-row action sheet. Data comes from an activity-scoped
 * AnnulmentApprovalViewModel. Its rows fill the adapter, each request change triggers a reload,
 * and each resource status switches between progress, list, empty and error views. Sort choices
 * and row actions travel through holders kept in DataHolderFactory under fixed ids, and those ids
 * are passed to the sort and action-list destinations. The companion helpers receive the fragment
 * explicitly and are called from the observers registered in onViewCreated.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.gov.nav.szamlazo.R
import java.io.Serializable
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsRequest
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsResponse
import nav.gov.hu.icon.network.model.osa.annulment.InvoiceRequestRowItem
import nav.gov.hu.icon.network.model.osa.annulment.Order
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.DateFilterUiModel
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.BadgeButton
import app.core.SelectionState
import app.core.ActionSheetItemType
import app.core.ActionSheetItem
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.AnnulmentApprovalHelper
import app.core.AnnulmentApprovalViewModel
import app.core.ApprovalDirections
import app.core.BaseFragment
import androidx.databinding.DataBindingUtil
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DateUtils2 as DateUtils
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.FragmentOsaAnnulmentApprovalBinding
import app.core.GridSpacingDecoration
import app.core.InvoiceAction
import app.core.InvoiceAnnulmentAdapter
import app.core.ListDialogDataHolder
import app.core.MultiChoiceDataHolder
import app.core.Resource
import app.core.ResourceStatus
import app.core.SimpleListDataHolder
import app.core.SortDataHolder
import app.core.BaseMarker as SortField
import app.core.StateDataHolder
import app.core.TextDataHolder
import app.core.ValueHolder
import app.core.showResourceError
import app.core.hideProgress
import app.core.navigateWithDirections
import app.core.showNetworkError
import app.core.showOnly
import app.core.showProgress

/**
 * Receives row taps and row-action taps from InvoiceAnnulmentAdapter as its click listener.
 */
class OsaAnnulmentApprovalFragment : BaseFragment(), InvoiceAnnulmentAdapter.OnItemClickListener {

    /**
     * Must be injected before the first access to viewModel, because the lazy delegate reads it
     * when it first runs.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for this class
     * gets the same instance and its filter and sort state.
     */
    private val viewModel: AnnulmentApprovalViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[AnnulmentApprovalViewModel::class.java]
    }

    /**
     * Recomputed on every read, so it needs a live view. showOnly works across exactly these three
     * views.
     */
    private val stateViews: List<View>
        get() = listOf(requireView().findViewById<RecyclerView>(R.id.recyclerView), requireView().findViewById<View>(R.id.emptyView), requireView().findViewById<View>(R.id.errorView))

    // The holder is shared through DataHolderFactory and created on first use for this id
    private val sortDataHolder: SortDataHolder by lazy {
        val id = R.id.osa_annulment_sort_selector_id
        if (DataHolderFactory.holders[id] == null) {
            // The type is fixed to SortDataHolder, so the when takes the SortDataHolder branch and
            // stores a fresh SortDataHolder.
            val type: Class<*> = SortDataHolder::class.java
            DataHolderFactory.holders[id] = when (type) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SortDataHolder
                SortDataHolder::class.java -> SortDataHolder()
                AmountDataHolder::class.java -> AmountDataHolder() as SortDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as SortDataHolder
                DateDataHolder::class.java -> DateDataHolder() as SortDataHolder
                DefaultDataHolder::class.java -> DefaultDataHolder() as SortDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as SortDataHolder
                SelectionState::class.java -> SelectionState() as SortDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SortDataHolder
                TextDataHolder::class.java -> TextDataHolder() as SortDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SortDataHolder
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as SortDataHolder
                StateDataHolder::class.java -> StateDataHolder() as SortDataHolder
                ValueHolder::class.java -> ValueHolder() as SortDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
        }
        // If another holder type was stored earlier under this id, this cast throws
        // ClassCastException.
        DataHolderFactory.holders[id]!! as SortDataHolder
    }

    // The holder is shared through DataHolderFactory and created on first use for this id
    private val actionDataHolder: SelectionState by lazy {
        val id = R.id.osa_annulment_operations_action_list_id
        if (DataHolderFactory.holders[id] == null) {
            // The type is fixed to SelectionState, so the when stores a fresh SelectionState under
            // the action-list id.
            val type: Class<*> = SelectionState::class.java
            DataHolderFactory.holders[id] = when (type) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SelectionState
                SortDataHolder::class.java -> SortDataHolder() as SelectionState
                AmountDataHolder::class.java -> AmountDataHolder() as SelectionState
                CategoryDataHolder::class.java -> CategoryDataHolder() as SelectionState
                DateDataHolder::class.java -> DateDataHolder() as SelectionState
                DefaultDataHolder::class.java -> DefaultDataHolder() as SelectionState
                FilterListDataHolder::class.java -> FilterListDataHolder() as SelectionState
                SelectionState::class.java -> SelectionState()
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SelectionState
                TextDataHolder::class.java -> TextDataHolder() as SelectionState
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SelectionState
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as SelectionState
                StateDataHolder::class.java -> StateDataHolder() as SelectionState
                ValueHolder::class.java -> ValueHolder() as SelectionState
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
        }
        DataHolderFactory.holders[id]!! as SelectionState
    }

    /**
     * Created with the fragment and lives as long as the fragment, not its view, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter = InvoiceAnnulmentAdapter(this)

    /**
     * setupViews wires the buttons, list and holder observers. The ViewModel observers are then
     * bound to viewLifecycleOwner, so they are dropped when the view is destroyed and re-added on
     * the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeRequests()
        observeFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        val binding: FragmentOsaAnnulmentApprovalBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_osa_annulment_approval,
            container,
            false
        )
        return binding.root
    }

    /**
     * Inside run, this is the view model, so the fragment is passed with a qualified this.
     */
    private fun observeFilters() = viewModel.run {
        dateFilterLiveData.observe(viewLifecycleOwner) { updateDateFilter(this@OsaAnnulmentApprovalFragment, it) }
        dateFilterCountLiveData.observe(viewLifecycleOwner) { updateDateFilterCount(this@OsaAnnulmentApprovalFragment, it) }
        filterCountLiveData.observe(viewLifecycleOwner) { updateFilterCount(this@OsaAnnulmentApprovalFragment, it) }
        sortCountLiveData.observe(viewLifecycleOwner) { updateSortCount(this@OsaAnnulmentApprovalFragment, it) }
    }

    /**
     * Rows go straight to the adapter, every request emission triggers a reload, and resource
     * states drive the visible views.
     */
    private fun observeRequests() = viewModel.run {
        rowsLiveData.observe(viewLifecycleOwner) { onRowsChanged(this@OsaAnnulmentApprovalFragment, it) }
        requestLiveData.observe(viewLifecycleOwner) { onRequestChanged(this@OsaAnnulmentApprovalFragment, it) }
        resourceLiveData.observe(viewLifecycleOwner) { onResourceChanged(this@OsaAnnulmentApprovalFragment, it) }
    }

    private fun setupViews() {
        requireView().findViewById<BadgeButton>(R.id.dateFilterButton).apply {
            // Shows today's range until dateFilterLiveData delivers a model.
            text = DateUtils.todayRange().toDisplayStringRequired()
            setOnClickListener(DateFilterClickListener(this, this@OsaAnnulmentApprovalFragment))
        }

        requireView().findViewById<BadgeButton>(R.id.sortButton).apply {
            setOnClickListener(SortClickListener(this, this@OsaAnnulmentApprovalFragment))
        }

        // postValue delivers later on the main thread, so the observer added on the next line
        // still receives it. The sort defaults to creation date ascending only while none is held.
        if (sortDataHolder.liveData.value == null) {
            sortDataHolder.liveData.postValue(Pair(Order.CREATION_DATE, QueryParamsType.ASC))
        }
        // Every sort value, including null, is forwarded to applySort.
        sortDataHolder.liveData.observe(viewLifecycleOwner) { onSortChanged(this, it) }

        requireView().findViewById<BadgeButton>(R.id.filterButton).apply {
            setOnClickListener(FilterClickListener(this, this@OsaAnnulmentApprovalFragment))
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { onRefresh(this) }

        // Inside run, adapter means the RecyclerView's own property, so the fragment's adapter
        // needs the qualified name on the right side.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            addItemDecoration(GridSpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OsaAnnulmentApprovalFragment.adapter
        }

        // handleAction clears each event after handling it.
        actionDataHolder.events.observe(viewLifecycleOwner) { handleAction(this, it) }
    }

    override fun onDestroyView() {
        // The view still exists before super.onDestroyView. Clearing the adapter here drops the
        // link between the long-lived adapter and the old RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }

    /**
     * The selection must be stored before navigating, because handleAction later reads relatedItem
     * from this holder. relatedItem is a getter, so it rebuilds the model with the current context
     * on every read.
     */
    override fun onRowActionClicked(item: InvoiceRequestRowItem) {
        actionDataHolder.selection = object : ActionSheetItem {

            override val relatedItem get() = OsaAnnulmentUiModel.from(
                requireContext(), item
            )

            override fun getActions() = ActionSheetItemType.ANNULMENT_APPROVAL.getActions()
        }
        // The action-list destination gets the same id under which actionDataHolder is stored.
        navigateWithDirections(ApprovalDirections.actionList(R.id.osa_annulment_operations_action_list_id))
    }

    override fun onRowClicked(item: InvoiceRequestRowItem) {
        navigateWithDirections(ApprovalDirections.rowDirections(
            OsaAnnulmentUiModel.from(requireContext(), item)
        ))
    }

    private fun updateListVisibility(list: List<InvoiceRequestRowItem>) {
        // Only when the new list and the adapter are both empty does the empty view appear. For
        // example, an empty response while the adapter still holds 3 rows from rowsLiveData keeps
        // the list visible.
        if (list.isNotEmpty() || adapter.itemCount != 0) {
            stateViews.showOnly(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        } else {
            stateViews.showOnly(requireView().findViewById<View>(R.id.emptyView))
        }
    }

    /**
     * LOADING only shows progress. NETWORK stops the refresh spinner and shows the network error
     * but leaves the state views as they are. Statuses not listed are ignored.
     */
    private fun handleAnnulmentsResource(resource: Resource<AnnulmentsResponse>) {
        when (resource.state) {
            ResourceStatus.LOADING -> {
                showProgress()
            }
            ResourceStatus.SUCCESS -> {
                hideProgress()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // A missing response body or missing row list counts as empty.
                val list = resource.data?.invoiceRequestRowList?.invoiceRequestRow
                    ?: emptyList()
                updateListVisibility(list)
            }
            ResourceStatus.ERROR -> {
                // Replaces whatever is showing with the error view before the error message is
                // shown.
                stateViews.showOnly(requireView().findViewById<View>(R.id.errorView))
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                showResourceError(resource)
            }
            ResourceStatus.NETWORK -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                showNetworkError()
            }
            else -> Unit
        }
    }

    /**
     * Holds the button and the fragment. The cast fails with ClassCastException if the button is
     * not a BadgeButton.
     */
    class DateFilterClickListener(
        val button: View,
        val fragment: OsaAnnulmentApprovalFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            button as BadgeButton
            fragment.navigateWithDirections(ApprovalDirections.dateFilter())
        }
    }

    class SortClickListener(
        val button: View,
        val fragment: OsaAnnulmentApprovalFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            button as BadgeButton
            // Passes the sort holder's id and offers only CREATION_DATE as a sortable field,
            // wrapped in SerializableHolder for the navigation arguments.
            fragment.navigateWithDirections(
                ApprovalDirections.sortDirections(
                    R.id.osa_annulment_sort_selector_id,
                    SerializableHolder(arrayOf<SortField>(Order.CREATION_DATE) as Serializable)
                )
            )
        }
    }

    class FilterClickListener(
        val button: View,
        val fragment: OsaAnnulmentApprovalFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            button as BadgeButton
            fragment.navigateWithDirections(ApprovalDirections.filter())
        }
    }

    /**
     * Static helpers that get the fragment as a parameter. They use requireView(), so they run
     * only while the view exists, which the viewLifecycleOwner observers guarantee.
     */
    companion object {

        private fun updateDateFilter(fragment: OsaAnnulmentApprovalFragment, model: DateFilterUiModel) {
            fragment.requireView().findViewById<BadgeButton>(R.id.dateFilterButton).text = model.creationDateInterval.toDisplayStringRequired()
        }

        private fun updateDateFilterCount(fragment: OsaAnnulmentApprovalFragment, count: Int?) {
            // A null count is shown as 0.
            fragment.requireView().findViewById<BadgeButton>(R.id.dateFilterButton).setCount(count ?: 0)
        }

        private fun updateFilterCount(fragment: OsaAnnulmentApprovalFragment, count: Int?) {
            fragment.requireView().findViewById<BadgeButton>(R.id.filterButton).setCount(count ?: 0)
        }

        private fun updateSortCount(fragment: OsaAnnulmentApprovalFragment, count: Int) {
            fragment.requireView().findViewById<BadgeButton>(R.id.sortButton).setCount(count)
        }

        private fun onRowsChanged(fragment: OsaAnnulmentApprovalFragment, rows: List<InvoiceRequestRowItem>) {
            fragment.adapter.submitList(rows)
        }

        /**
         * The request value itself is not read: any emission, null included, reloads.
         */
        private fun onRequestChanged(fragment: OsaAnnulmentApprovalFragment, request: AnnulmentsRequest?) {
            fragment.viewModel.reload()
        }

        private fun onResourceChanged(fragment: OsaAnnulmentApprovalFragment, resource: Resource<AnnulmentsResponse>) {
            fragment.handleAnnulmentsResource(resource)
        }

        private fun onSortChanged(fragment: OsaAnnulmentApprovalFragment, sort: Pair<SortField, QueryParamsType>?) {
            fragment.viewModel.applySort(sort)
        }

        private fun onRefresh(fragment: OsaAnnulmentApprovalFragment) {
            fragment.viewModel.refresh()
        }

        /**
         * A null event is ignored, so the null posted at the end does not loop. The cast needs a
         * selection set earlier by onRowActionClicked.
         */
        private fun handleAction(fragment: OsaAnnulmentApprovalFragment, event: InvoiceAction?) {
            event?.let { action ->
                val helper = AnnulmentApprovalHelper(
                    fragment, fragment.viewModel,
                    fragment.actionDataHolder.selection?.relatedItem
                            as OsaAnnulmentUiModel
                )
                when (action) {
                    // After a successful approve or reject, the helper's callback refreshes the
                    // list so the handled request's new state shows.
                    InvoiceAction.ANNULMENT_APPROVAL_APPROVE -> { helper.approve { fragment.viewModel.refresh() } }
                    InvoiceAction.ANNULMENT_APPROVAL_REJECT -> { helper.reject { fragment.viewModel.refresh() } }
                    else -> Unit
                }
                // Clearing the event stops a re-attached observer from replaying the same action.
                // postValue delivers the null later on the main thread.
                fragment.actionDataHolder.events.postValue(null)
            }
        }
    }
}
