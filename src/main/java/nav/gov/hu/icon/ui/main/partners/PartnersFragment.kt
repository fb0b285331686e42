/*
 * Shows the partner list and keeps its search, filter and sort in the activity's
 * PartnerViewModel2, reloading the list after a search, a sort choice or a FILTER event.
 * onViewCreated wires row clicks and the add button, feeds results and counter values to the
 * views, and links two shared holders to the view model. The filter holder carries filter values
 * and one-shot events from the filter dialog; the sort holder carries the chosen order and type.
 * The dialogs are opened by navigation, with their request ids in a bundle.
 */
package nav.gov.hu.icon.ui.main.partners

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import app.core.BaseMarker
import app.core.PartnerListFragment
import app.core.PartnerViewModel2
import app.core.navigateWithBundle
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder
import nav.gov.hu.icon.ui.utils.SerializableHolder

/**
 * The partners tab: the taxpayer's partners with search, filter and sort. A row opens the
 * partner's details and the button adds a partner. The view model is the activity's, which the
 * details and the form read the chosen partner from.
 */
class PartnersFragment : PartnerListFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: PartnerViewModel2 by lazy {
        ViewModelProvider(requireActivity(), factory)[PartnerViewModel2::class.java]
    }

    override fun getListDialogId(): Int = R.id.partner_fragment_customer_type_id

    override fun getFilterDialogId(): Int = R.id.partner_fragment_filter_id

    override fun getSortDialogId(): Int = R.id.partner_fragment_sort_id

    override fun getActiveFilterCount(): Int = viewModel.activeFilterCount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chosen partner is posted before navigating so the details screen finds it. A row
        // without a partner does nothing, yet the click still counts as handled.
        partnersAdapter.onClickListener = { _, _, item, _ ->
            item.partner?.let {
                viewModel.postPartnerItem(it)
                navigateWithDirections(ActionOnlyNavDirections(R.id.action_partnersFragment_to_partnerDetailFragment))
            }
            true
        }
        binding!!.floatingButton.setOnClickListener {
            // Cleared so the form starts blank instead of showing the last chosen partner.
            viewModel.partnerUIModel = null
            navigateWithDirections(ActionOnlyNavDirections(R.id.action_partnersFragment_to_createPartnerFragment))
        }
        binding!!.swipeRefresh.setOnRefreshListener { viewModel.loadPartners() }
        viewModel.partnersResult.observe(viewLifecycleOwner) { it?.let { handleResponse(it) } }
        // A null count shows as 0.
        viewModel.queryParamCountState.observe(viewLifecycleOwner) { binding!!.sortButton.setCount(it ?: 0) }
        viewModel.filterCountState.observe(viewLifecycleOwner) { binding!!.applyButton.setCount(it ?: 0) }
        observeFilter()
        // The stored sort is delivered at once, and every choice after it reloads the list.
        if (sortDataHolder.liveData.value == null) {
            // Seeds the holder from the first stored sort only when the holder is empty, and both
            // order and type must be set. A stored type T and order O become the pair (O, T),
            // which the observer below turns back into QueryParamsItem(T, O).
            viewModel.queryParams?.firstOrNull()?.let { sortDataHolder.liveData.value = it.order!! to it.type!! }
        }
        sortDataHolder.liveData.observe(viewLifecycleOwner) { sort ->
            viewModel.updateQueryParams(sort?.let { (order, type) -> QueryParamsItem(type, order as PartnerQueryParamsOrder) })
            viewModel.loadPartners()
        }
    }

    private fun observeFilter() {
        // Gives the holder the view model's filter before observing, so the filter dialog opens
        // with it.
        partnerFilterDataHolder.filterParams = viewModel.filterParamsState.value
        // Changes only update the view model; the list reloads on a FILTER event.
        partnerFilterDataHolder.filterParamsLiveData.observe(viewLifecycleOwner) {
            partnerFilterDataHolder.filterParams = it
            viewModel.updateFilterParams(it)
        }
        partnerFilterDataHolder.partnerEvents.observe(viewLifecycleOwner) { action ->
            when (action) {
                PartnerFilterAction.FILTER -> viewModel.loadPartners()
                PartnerFilterAction.CLEAR_FILTERS -> viewModel.clearFilters()
                PartnerFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT -> viewModel.resetAllFilters()
                // Events are one-shot: the value is set to null once handled, and that null
                // delivery stops here.
                null -> return@observe
            }
            // Copies the view model's filter back after each handled event, so after a clear the
            // dialog shows the cleared values.
            partnerFilterDataHolder.filterParams = viewModel.filterParamsState.value
            partnerFilterDataHolder.partnerEvents.value = null
        }
    }

    override fun onSearchTextChanged(text: String?) {
        viewModel.setSearchText(text)
        viewModel.loadPartners()
    }

    override fun onFilterSelected(sortDialogId: Int, listDialogId: Int) {
        navigateWithBundle(
            R.id.showPartnerFilterDialogFragment,
            bundleOf("requestId" to sortDialogId, "customerTypeRequestId" to listDialogId)
        )
    }

    override fun onSortOrderSelected(sortDialogId: Int, availableSortableOrders: Array<BaseMarker>) {
        navigateWithBundle(
            R.id.showPartnerSortFragment,
            bundleOf("requestId" to sortDialogId, "availableSortableOrders" to SerializableHolder(availableSortableOrders))
        )
    }
}
