/*
 * Shows a list of partners, lets the user pick one for the invoice being built, and routes onward
 * depending on the view model's current invoice state. Tapping a row or its action button loads
 * the full partner by id, saves it through the view model, then navigates to the partner form or
 * to the next invoice step. The fragment keeps sort order, filter parameters and filter events in
 * step between the shared data holders and the view model, and each change triggers a refresh. On
 * view creation, restoreState must run before the other setup, because it sets the locked flag
 * that the button visibility and the multi-select answer read.
 */
package nav.gov.hu.icon.ui.main.createInvoice.partner

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import hu.gov.nav.szamlazo.R
import java.io.Serializable
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation
import nav.gov.hu.icon.ui.main.partners.PartnerFilterAction
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.utils.SerializableHolder
import app.core.TemplateMode
import app.core.FromProductState
import app.core.Correction
import app.core.GeneratorOptions
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceType2
import app.core.PartnerFragmentDirections
import app.core.PartnerListFragment
import app.core.PartnerListItem
import app.core.PartnerListViewModel
import app.core.Resource
import app.core.SelectPartnerFragmentArgs
import app.core.BaseMarker
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.handleNetworkResource
import app.core.isNotNullOrBlank
import app.core.navigateWithDirections
import app.core.setVisible
import app.core.showInDevelopmentDialog

/**
 * This fragment displays the partners and lets the user select one.
 */
open class SelectPartnerFragment : PartnerListFragment(),
    (View?, IAdapter<PartnerListItem>, PartnerListItem, Int) -> Boolean,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Comes from the navigateFromTemplate argument; it controls whether the floating button is
     * shown and whether multi-select is off.
     */
    private var navigationLocked: Boolean = false

    val viewModel by lazy { ViewModelProvider(this, factory).get(PartnerListViewModel::class.java) }

    /**
     * Copies the two navigation flags into the view model and this fragment, then clears the
     * arguments bundle, so the flags are only taken from the bundle the fragment received.
     */
    open fun restoreState() {
        val args by navArgs<SelectPartnerFragmentArgs>()
        viewModel.isFilterActive = args.navigateFromDates
        navigationLocked = args.navigateFromTemplate
        arguments?.clear()
    }

    /**
     * Runs on every resume. The warning can only appear while isFilterActive is set, and the flag
     * is cleared right after, so one arrival shows it at most once.
     */
    fun checkExistingPartner() {
        if (viewModel.isFilterActive) {
            viewModel.getUIModel()?.let { model ->
                if (hasPartnerData(model)) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.lbl_attention)
                        .setMessage(R.string.lbl_create_invoice_partner_already_selected)
                        .setPositiveButton(R.string.lbl_continue) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The true argument is passed only from this dialog; the other calls
                            // that open the partner form pass false.
                            navigateWithDirections(
                                PartnerFragmentDirections.Companion.actionToCreatePartner(true)
                            )
                        }
                        .setNegativeButton(R.string.lbl_new_partner_creation_title) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()
                }
            }
        }
        viewModel.isFilterActive = false
    }

    override fun onResume() {
        super.onResume()
        checkExistingPartner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState()
        partnersAdapter.onClickListener = this
        // The hook binds to the row's action button, found by ViewIds.actionButton. It is separate
        // from the row click handled by invoke.
        partnersAdapter.addEventHook(object : ClickEventHook<PartnerListItem>() {

            override fun onClick(
                v: View, position: Int, fastAdapter: FastAdapter<PartnerListItem>,
                item: PartnerListItem,
            ) {
                // If the item has a partner id, action holds the result of observe. If the partner
                // or its id is null, it is null and the elvis below opens an empty partner form.
                val action = item.partner?.partnerId?.let { partnerId ->
                    viewModel.getPartnerById(partnerId).observe(viewLifecycleOwner) {
                        // Passing true means a successful load always ends on the partner form,
                        // not on navigateNext.
                        handlePartnerResource(it, true)
                    }
                }
                action ?: navigateWithDirections(PartnerFragmentDirections.Companion.actionToCreatePartner(false))
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                if (viewHolder is PartnerListItem.ItemViewHolder) {
                    viewHolder.itemView.findViewById<MaterialButton>(ViewIds.actionButton)
                } else {
                    null
                }
        })
        requireActivity().title = getString(R.string.lbl_partner_selection_title)
        binding!!.swipeRefresh.setOnRefreshListener(this)
        binding!!.floatingButton.setOnClickListener {
            viewModel.clearSelection()
            navigateWithDirections(PartnerFragmentDirections.Companion.actionToCreatePartner(false))
        }
        // Runs before observeViewModel, so the sort holder already has a value when
        // observeSortOrder registers. LiveData then hands that value to the new observer, which
        // fills sortOrder and refreshes.
        restoreSortOrders()
        observeViewModel()
        // The button shows only in the locked case, which is also the case where isMultiSelect
        // returns false.
        binding!!.floatingButton.setVisible(navigationLocked)
    }

    override fun isMultiSelect(): Boolean = !navigationLocked

    /**
     * Fills the sort holder from the view model only when it has no value yet. Each query item
     * overwrites the value, so with two items the second pair remains. The !! operators throw if
     * an item lacks an order or a type.
     */
    fun restoreSortOrders() {
        val sortData = sortDataHolder.liveData
        if (sortData.value == null) {
            viewModel.queryParams?.forEach { queryParamsItem ->
                val order = queryParamsItem.order!!
                val type = queryParamsItem.type!!
                sortData.value = order to type
            }
        }
    }

    override fun getListDialogId(): Int {
        return R.id.selected_partner_fragment_customer_type_id
    }

    override fun getFilterDialogId(): Int {
        return R.id.selected_partner_fragment_filter_id
    }

    override fun getSortDialogId(): Int {
        return R.id.select_partner_fragment_sort_id
    }

    override fun getActiveFilterCount() = viewModel.filterCount

    override fun isSelectionEnabled(): Boolean = true

    /**
     * Row click listener. It returns true in every case, so the adapter treats the click as
     * handled. When the partner or its id is null, the inner let yields null and navigateNext runs
     * instead of a load.
     */
    override fun invoke(
        view: View?,
        adapter: IAdapter<PartnerListItem>,
        item: PartnerListItem,
        position: Int,
    ): Boolean {

        item.partner?.let {
            it.partnerId?.let { id ->
                viewModel.getPartnerById(id).observe(this@SelectPartnerFragment) {
                    // For InvoiceType2 states the loaded partner is opened in the form. For all
                    // other states, navigateNext decides where to go.
                    handlePartnerResource(it, viewModel.currentState is InvoiceType2)
                }
            }
        } ?: navigateNext()

        return true
    }

    fun observeViewModel() {
        observeResources()
        observeSortOrder()
        observeSortCount()
        observeFilterCount()
        observeFilterEvents()
    }

    /**
     * The first two observers copy filter parameters in both directions between the view model and
     * the shared holder. The third maps holder events to a refresh, a filter clear, or a
     * filter-and-search reset. Other values are ignored.
     */
    fun observeFilterEvents() {
        viewModel.filterParamsData.observe(viewLifecycleOwner) {
            partnerFilterDataHolder.filterParams = it
        }
        partnerFilterDataHolder.filterParamsLiveData.observe(viewLifecycleOwner) {
            viewModel.filterParams = it
        }
        partnerFilterDataHolder.partnerEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                PartnerFilterAction.FILTER -> {
                    viewModel.refresh()
                }
                PartnerFilterAction.CLEAR_FILTERS -> {
                    viewModel.clearFilters()
                }
                PartnerFilterAction.CLEAR_FILTERS_AND_SEARCH_TEXT -> {
                    viewModel.resetFilters()
                }
                else -> {}
            }
        }
    }

    fun observeResources() {
        viewModel.resultData.observe(viewLifecycleOwner) {
            it?.let { handleResponse(it) }
        }
    }

    /**
     * Each text change stores the text and refreshes at once.
     */
    override fun onSearchTextChanged(text: String?) {
        viewModel.setSearchText(text)
        viewModel.refresh()
    }

    /**
     * Turns the holder's pair into a QueryParamsItem only when the order is a
     * PartnerQueryParamsOrder. Any other order, or a null pair, sets sortOrder to null. A refresh
     * follows in every case.
     */
    fun observeSortOrder() {
        sortDataHolder.liveData.observe(viewLifecycleOwner) { sortData ->
            viewModel.sortOrder = sortData?.let { (order, type) ->
                (order as? PartnerQueryParamsOrder)?.let { QueryParamsItem(type, it) }
            }
            viewModel.refresh()
        }
    }

    fun observeSortCount() {
        viewModel.itemCountData.observe(viewLifecycleOwner) {
            // A null count is shown as 0. The same holds for the apply button below.
            binding!!.sortButton.setCount(it ?: 0)
        }
    }

    fun observeFilterCount() {
        viewModel.countData.observe(viewLifecycleOwner) {
            binding!!.applyButton.setCount(it ?: 0)
        }
    }

    /**
     * Only the success branch is handled here. Other resource states are left to
     * handleNetworkResource. The partner is saved before navigating, so the next screen can read
     * it from the view model.
     */
    open fun handlePartnerResource(
        response: Resource<out PartnerResponse?>,
        isFromStartMenu: Boolean,
    ) {
        handleNetworkResource(
            networkResource = response,
            onSuccess = {
                selectPartner(response.data)
                if (isFromStartMenu) {
                    navigateWithDirections(PartnerFragmentDirections.Companion.actionToCreatePartner(false))
                } else {
                    navigateNext()
                }
            },
        )
    }

    override fun onFilterSelected(value: Int, id: Int) {
        navigateWithDirections(PartnerFragmentDirections.Companion.showPartnerFilterDialog(value, id))
    }

    override fun onSortOrderSelected(
        value: Int,
        availableSortableOrders: Array<BaseMarker>,
    ) {
        // The sortable orders are wrapped as Serializable so they can travel as a navigation
        // argument.
        navigateWithDirections(
            PartnerFragmentDirections.Companion.showPartnerSortFragment(
                value,
                SerializableHolder(availableSortableOrders as Serializable),
            ),
        )
    }

    fun selectPartner(response: PartnerResponse?) {
        // A null response or a null partner saves nothing, and the callers still navigate
        // afterwards.
        response?.partner?.let {
            viewModel.savePartner(it, it.address)
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared filter holder when the view goes away, so filters do not carry over to
        // the next time the list is shown.
        partnerFilterDataHolder.resetFilters()
    }

    /**
     * When editing, the fragment goes back whatever the state. Otherwise, template and
     * from-product states open the products step with the cart cleared. Correction,
     * GeneratorOptions and InvoiceType2 go back. Any other state only shows a dialog.
     */
    fun navigateNext() {
        if (viewModel.isEditing) {
            canNavigateBack()
        } else {
            when (viewModel.currentState) {
                is TemplateMode, is FromProductState ->
                    navigateWithDirections(PartnerFragmentDirections.Companion.actionToCreateInvoiceProducts(CartOperation.ClearCart))
                is Correction ->
                    canNavigateBack()
                is GeneratorOptions ->
                    canNavigateBack()
                is InvoiceType2 ->
                    canNavigateBack()
                else ->
                    showInDevelopmentDialog()
            }
        }
    }

    /**
     * Returns true as soon as any text field is non-blank or partnerType is set. A model whose
     * fields are all blank or null, including an empty full address, counts as no partner data.
     */
    fun hasPartnerData(it: PartnerUIModel): Boolean =
        it.partnerName.isNotNullOrBlank() ||
                it.partnerShortname.isNotNullOrBlank() ||
                it.partnerCode.isNotNullOrBlank() ||
                it.vatNumber.isNotNullOrBlank() ||
                it.otherCountryVatNumber.isNotNullOrBlank() ||
                it.thirdCountryVatNumber.isNotNullOrBlank() ||
                it.partnerType != null ||
                it.bankAccountNumber.isNotNullOrBlank() ||
                it.SWIFTCode.isNotNullOrBlank() ||
                it.IBANNumber.isNotNullOrBlank() ||
                it.getFullAddress().isNotNullOrBlank()

}
