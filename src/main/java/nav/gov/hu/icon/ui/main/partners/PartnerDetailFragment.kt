/*
 * Shows one partner's details and reacts to actions picked from a shared bottom action sheet,
 * using an activity-scoped view model for both data and selection. On view creation it reads the
 * selected partner item, fetches the full partner and binds it into the card, then tags the shared
 * selection holder with the partner-detail type and observes its events. Delete, modify and
 * create-invoice events each re-read the selected partner id, start their own request and pass its
 * result through handleNetworkResource before navigating, showing a toast or switching tabs.
 * Handled events are reset to null, which the event handler ignores.
 */
package nav.gov.hu.icon.ui.main.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.core.DataHolderFactory
import app.core.ContentDescriptionFormatter
import app.core.CreateInvoiceState
import app.core.InvoiceAction
import app.core.ActionSheetItemType
import app.core.NavigationDirections
import app.core.PartnerDetailBinding
import app.core.PartnerUiMapper
import app.core.PartnerViewModel2
import app.core.Resource
import app.core.SelectionState
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.checkInProgressAndRun
import app.core.handleNetworkResource
import app.core.navigateWithDirections
import app.core.normalizeCode
import app.core.show
import app.core.showToast
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.partner.response.Partner
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.response.PartnerItem
import nav.gov.hu.icon.ui.activities.MainActivity

class PartnerDetailFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built with requireActivity(), so this fragment shares one PartnerViewModel2 with the other
     * fragments of the same activity, including the selected partnerItemState; it is first read in
     * onViewCreated, when the activity is attached.
     */
    private val viewModel: PartnerViewModel2 by lazy {
        ViewModelProvider(
            requireActivity(), factory
        )[PartnerViewModel2::class.java]
    }

    // Shared action holder of the bottom sheet, created on first use
    private val actionDataHolder by lazy {
        // Kept in a global map under the same action id that setupActionButton navigates with, so
        // whatever else uses that key works on this same SelectionState; the cast assumes any
        // entry already under that key is a SelectionState.
        DataHolderFactory.holders.getOrPut(R.id.partner_details_action_id) { SelectionState() } as SelectionState
    }
    /**
     * One binding instance serves the fragment's whole lifetime, and onCreateView returns its root
     * each time.
     */
    private val binding by lazy { PartnerDetailBinding.inflate(LayoutInflater.from(requireContext())) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Both steps need the view: loadData observes with viewLifecycleOwner and setupActionButton
     * searches view, neither of which exists before onCreateView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        setupActionButton()
    }

    private fun loadData() {
        loadSelectedPartner()
        setupActionDataHolder()
    }

    /**
     * With no selected partner item nothing is fetched and the card keeps its inflated state; each
     * call observes a fresh LiveData from fetchPartner.
     */
    private fun loadSelectedPartner() {
        viewModel.partnerItemState.value?.let { selectedPartnerItem ->
            viewModel.fetchPartner(selectedPartnerItem.partnerId).observe(viewLifecycleOwner) {
                onDetailLoaded(it)
            }
        }
    }

    private fun onDetailLoaded(partnerDetails: Resource<PartnerResponse>) {
        handlePartnerDetailsResult(partnerDetails)
    }

    private fun setupActionButton() {
        // The button is found by a shared id inside this fragment's view, and !! throws if the
        // layout has none; clicking opens the destination tied to the action id.
        view?.findViewById<View>(ViewIds.actionButton)!!.setOnClickListener {
            navigateWithDirections(
                NavigationDirections.actionWithId(
                    R.id.partner_details_action_id
                )
            )
        }
    }

    private fun setupActionDataHolder() {
        // The selection type is set before events are observed, so the holder already carries
        // PARTNER_DETAIL when the sheet is opened from the action button.
        actionDataHolder.setSelection(ActionSheetItemType.PARTNER_DETAIL)
        actionDataHolder.events.observe(viewLifecycleOwner) { action ->
            onActionEvent(action)
        }
    }


    /**
     * DELETE, MODIFY and CREATE_INVOICE_TO_PARTNER each start their own flow; any other value,
     * null included, does nothing.
     */
    private fun onActionEvent(action: InvoiceAction?) {
        when (action) {
            InvoiceAction.DELETE -> {
                showDeleteConfirmation(viewModel.partnerItemState.value!!)
            }

            InvoiceAction.MODIFY -> loadPartnerForEdit()
            InvoiceAction.CREATE_INVOICE_TO_PARTNER -> createInvoiceForPartner()
            else -> {
                // no action
            }
        }
        // Clearing the consumed event means a later delivery of the holder's value is null and
        // falls into the no-op branch instead of repeating the action.
        if (action != null) {
            actionDataHolder.events.value = null
        }
    }

    private fun handlePartnerDetailsResult(partnerDetails: Resource<PartnerResponse>) {
        // In the success block the card is shown even when the response or its partner is null,
        // leaving fields unbound; the loaded announcement comes after binding.
        handleNetworkResource(partnerDetails) { response ->
            binding.partnerCard.show()
            response?.partner?.let { partner ->
                bindPartner(partner)
            }
            ContentDescriptionFormatter.announceFragmentLoaded(this)
        }
    }

    private fun loadPartnerForEdit() {
        viewModel.partnerItemState.value?.partnerId?.let { partnerId ->
            viewModel.fetchPartner(partnerId).observe(viewLifecycleOwner) {
                onEditPartnerLoaded(it)
            }
        }
    }

    private fun onEditPartnerLoaded(detail: Resource<PartnerResponse>) {
        handleEditPartnerResult(detail)
    }

    private fun handleEditPartnerResult(details: Resource<PartnerResponse>) {
        handleNetworkResource(details) {
            // The mapped UI model is stored on the view model before leaving the detail screen,
            // and showAll is set after the navigation call.
            selectPartner(details.data)
            navigateWithDirections(
                NavigationDirections.actionFromDetail()
            )
            viewModel.showAll = true
        }
    }


    private fun handleDeleteResult(state: Resource<Void>) {
        // On success the toast comes first, then showAll is set, then canNavigateBack runs.
        handleNetworkResource(state) {
            showToast(getString(R.string.msg_successful_partner_deleted))
            viewModel.showAll = true
            canNavigateBack()
        }
    }

    private fun deletePartner(partnerItem: PartnerItem) {
        val partnerId = partnerItem.partnerId
        viewModel.deletePartner(partnerId).observe(viewLifecycleOwner) {
            handleDeleteResult(it)
        }
    }


    private fun handleInvoiceCreationRequest(state: Resource<PartnerResponse>) {
        // Both callbacks given to checkInProgressAndRun load the mapped partner into
        // CreateInvoiceState and select the invoice creation tab; outside MainActivity the cast
        // gives null and the tab switch is skipped.
        handleNetworkResource(state) { response ->
            response?.partner?.let { partner ->
                checkInProgressAndRun({
                    CreateInvoiceState.loadPartner(
                        PartnerUiMapper
                            .map(
                                partner, partner.address
                            )
                    )
                    (activity as? MainActivity)?.setSelectedTab(
                        R.id.invoiceCreation, true
                    )
                }, {
                    CreateInvoiceState.loadPartner(
                        PartnerUiMapper
                            .map(
                                partner, partner.address
                            )
                    )
                    (activity as? MainActivity)?.setSelectedTab(
                        R.id.invoiceCreation, true
                    )
                })
            }
        }
    }

    /**
     * A null response or partner leaves viewModel.partnerUIModel unchanged.
     */
    private fun selectPartner(partnerData: PartnerResponse?) {
        val partner = partnerData?.partner
        if (partner != null) {
            val address = partner.address
            PartnerUiMapper
                .map(
                    partner, address
                )
            viewModel.partnerUIModel = PartnerUiMapper
                .map(
                    partner, address
                )
        }

    }

    /**
     * Customer category and economic type are written only when present, via their string
     * resources, so null keeps the view's current text; the optional identifiers go through
     * setNonBlankText, and the IBAN passes through normalizeCode first.
     */
    private fun bindPartner(partner: Partner) {
        binding.partnerName.text = partner.name
        binding.partnerAddress.text = partner.fullAddress
        binding.customIdentifier.text = partner.customIdentifier
        binding.taxNumber.text = partner.taxNumber
        partner.customerCategory?.let {
            binding.customerCategory.text = getString(it.stringRes)
        }
        partner.economicType?.let {
            binding.economicType.text = getString(it.stringRes)
        }
        binding.euVatNumber.setNonBlankText(partner.euVatNumber)
        binding.foreignVatNumber.setNonBlankText(partner.foreignVatNumber)
        binding.bankAccountNumber.setNonBlankText(partner.bankAccountNumber)
        binding.iban.setNonBlankText(normalizeCode(partner.iban))
        binding.swift.setNonBlankText(partner.swift)
    }

    private fun createInvoiceForPartner() {
        viewModel.partnerItemState.value?.partnerId?.let { partnerId ->
            viewModel.fetchPartner(partnerId).observe(viewLifecycleOwner) { fullDetails ->
                handleInvoiceCreationRequest(fullDetails)
            }
        }
    }

    /**
     * The confirmation captures the given PartnerItem, so the positive button deletes by that
     * item's partnerId; cancel only closes the dialog.
     */
    private fun showDeleteConfirmation(partner: PartnerItem) {
        val partnerName = partner.name
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.lbl_attention))
            setMessage(getString(R.string.lbl_confirm_partner_deletion_w_partner_name, partnerName))
            setPositiveButton(
                getString(
                    R.string.lbl_action_delete_partner
                )
            ) { _, _ ->
                deletePartner(partner)
            }
            setNegativeButton(getString(R.string.lbl_cancel)) { _, _ -> }
        }
        builder.create().show()
    }


}
