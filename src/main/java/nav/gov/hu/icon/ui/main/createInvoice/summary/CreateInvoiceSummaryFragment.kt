/*
 * Drives the invoice summary screen. When the fragment is created it runs partner and VAT
 * consistency checks and shows at most one warning dialog. When the view is created it builds the
 * product and VAT lists and wires up discount, notes and PDF preview options, mostly through
 * imported extension helpers that receive this fragment. Submission starts in
 * submitWithConfirmation. Depending on whether the invoice is new, cancelled or modified, it
 * either submits straight away or first checks online whether the original or parent invoice
 * exists and whether child invoices exist. State is shared through the view model,
 * CreateInvoiceState.summary and the DataHolderFactory.holders map keyed by view ids.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.Correction
import app.core.CorrectionDue
import app.core.CreateInvoiceState
import app.core.CreateInvoiceSummaryDirections.Companion as CreateInvoiceSummaryDirections
import app.core.DataHolderFactory
import app.core.DeleteDialogHelper
import app.core.DiscountDataHolder
import app.core.Due
import app.core.DueAmount
import app.core.DraftState as FromInvoice
import app.core.FromPartner
import app.core.FromProductState
import app.core.TemplateMode as FromTemplate
import app.core.InvoiceSummaryViewModel
import app.core.InvoiceTemplateState
import app.core.InvoiceTotals
import common.ItemAdapter
import app.core.ItemKind
import app.core.ItemSelectionListener
import app.core.NoteDataHolder
import app.core.ProductUiModel
import app.core.TotalDueDataHolder
import app.core.VatSubTotalsDataHolder
import app.core.VatSummaryLine
import app.core.bindClickListeners
import app.core.bindDiscountViews
import app.core.bindProducts
import app.core.cleanUp
import app.core.handleNetworkResource
import app.core.VatRuleChecks.isSpecialVatRateKbaetEligible as hasEmptyOtherVatNumberWithKbaetEufad37VatRate
import app.core.VatRuleChecks.isSpecialVatRateKbaukEligible as hasEmptyOtherVatNumberWithKbaukEufadeVatRate
import app.core.hide
import app.core.hideEditButtons
import app.core.initMediator
import app.core.VatRuleChecks.isSingleNonPeriodicalDelivery as isDeliveryPeriodSetWithoutPeriodicalSettlement
import app.core.VatRuleChecks.isDomesticKbaukOrEueEligible as isDomesticPartnerWithKbaukEueVatRate
import app.core.isNotNullOrBlank
import app.core.VatRuleChecks.isOtherCustomerEligible as isOtherPartnerWithKbaetEufad37EufadeVatRate
import app.core.canNavigateBack as navigateBack
import app.core.navigateWithDirections
import app.core.observeDiscount
import app.core.observeDiscountAmount
import app.core.observeNotes
import app.core.observeVatExemptionReason
import app.core.refreshScreen
import app.core.refreshSummaryContent
import app.core.setupAmountRecycler
import app.core.setupButtonClicks
import app.core.shouldSkipValidation
import app.core.showAlertDialog
import app.core.showAttentionDialog
import app.core.showInvalidPartnerDataDialog
import app.core.showOrHide
import app.core.showProformaWarning
import app.core.syncDiscountState
import app.core.toInt
import app.core.updateIssuerThenReload
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.nav.ExistenceStatus
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.products.response.isMarginTaxRateItem
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator.DiscountType
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator.SumBasis
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class CreateInvoiceSummaryFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, because the lazy initializer below passes
     * it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The view model is scoped to this fragment and created on first access. The extension helpers
     * called from onViewCreated read it through the fragment.
     */
    val viewModel: InvoiceSummaryViewModel by lazy {
        ViewModelProvider(this, factory)[InvoiceSummaryViewModel::class.java]
    }

    // The data holders are shared through the store: the one registered under the id is reused,
    // otherwise a new one is created and registered.
    val notesDataHolder: NoteDataHolder by lazy {
        val holders = DataHolderFactory.holders
        val id = R.id.create_invoice_summary_fragment_notes_id
        if (holders[id] == null) {
            holders[id] = NoteDataHolder()
        }
        // The forced non-null cannot fail right after registration. The cast throws if a holder of
        // another type was stored under the same id first.
        holders[id]!! as NoteDataHolder
    }
    val discountHolder: DiscountDataHolder by lazy {
        val holders = DataHolderFactory.holders
        val id = R.id.create_invoice_summary_fragment_discount_id
        if (holders[id] == null) {
            holders[id] = DiscountDataHolder()
        }
        holders[id]!! as DiscountDataHolder
    }
    val totalDueHolder: TotalDueDataHolder by lazy {
        val holders = DataHolderFactory.holders
        val id = R.id.create_invoice_summary_fragment_total_due_id
        if (holders[id] == null) {
            holders[id] = TotalDueDataHolder()
        }
        holders[id]!! as TotalDueDataHolder
    }
    val vatSubTotalsHolder: VatSubTotalsDataHolder by lazy {
        val holders = DataHolderFactory.holders
        val id = R.id.create_invoice_summary_fragment_vat_sub_totals_id
        if (holders[id] == null) {
            holders[id] = VatSubTotalsDataHolder()
        }
        holders[id]!! as VatSubTotalsDataHolder
    }
    /**
     * This discount and totals state is not read anywhere in this class. Only the imported
     * extension helpers that receive the fragment can use it.
     */
    var originalAmount: BigDecimal? = null
    var sumBasis: SumBasis? = null
    var discountType: DiscountType? = null
    var discountState: InvoiceTemplateState? = null
    var invoiceTotals: InvoiceTotals = InvoiceTotals()

    /**
     * These two sources and the mediator are not touched directly here. They are left for helpers
     * such as initMediator.
     */
    val correctionDueLiveData = MutableLiveData<CorrectionDue>()
    val dueAmountLiveData = MutableLiveData<DueAmount>()
    val dueMediator = MediatorLiveData<Due>()
    /**
     * updateSummaryVisibility reads this adapter without a guard, so it may only run after the
     * adapter is assigned. isProductAdapterInitialized lets outside callers check that first.
     */
    lateinit var productAdapter: ItemAdapter<ProductUiModel>
    /**
     * onViewCreated passes this adapter to observeVatExemptionReason, so one of the helpers called
     * before that line must already have assigned it.
     */
    lateinit var vatRateAdapter: ItemAdapter<VatSummaryLine>
    var vatSummaryAdapter: ItemAdapter<VatSummaryLine>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subject-less when takes only the first true branch, so at most one dialog appears.
        // For example, a partner that is both invalid and has a delivery period set only gets the
        // invalid-partner dialog. A null partner or null line list is replaced with an empty model
        // or an empty list, so each VAT rule gets non-null input.
        if (!shouldSkipValidation()) {
            when {
                !isPartnerDataValid() -> showInvalidPartnerDataDialog()

                isDeliveryPeriodSetWithoutPeriodicalSettlement(
                    viewModel.detailsModel,
                    viewModel.datesModel
                ) -> showAttentionDialog(R.string.lbl_delivery_period_start_or_end_is_set_and_periodical_settlement_unchecked)

                isDomesticPartnerWithKbaukEueVatRate(
                    viewModel.partnerModel ?: PartnerUIModel(),
                    viewModel.invoiceLines ?: emptyList()
                ) -> showAttentionDialog(R.string.lbl_partner_domestic_and_has_kbauk_eue_vat_rate)

                isOtherPartnerWithKbaetEufad37EufadeVatRate(
                    viewModel.partnerModel ?: PartnerUIModel(),
                    viewModel.invoiceLines ?: emptyList()
                ) -> showAttentionDialog(R.string.lbl_partner_other_and_has_kbaet_eufad37_eufade_vat_rate)

                hasEmptyOtherVatNumberWithKbaetEufad37VatRate(
                    viewModel.partnerModel ?: PartnerUIModel(),
                    viewModel.invoiceLines ?: emptyList()
                ) -> showAttentionDialog(R.string.lbl_partner_has_empty_other_vat_number_and_product_with_kbaet_eufad37_vat_rate)

                hasEmptyOtherVatNumberWithKbaukEufadeVatRate(
                    viewModel.partnerModel ?: PartnerUIModel(),
                    viewModel.invoiceLines ?: emptyList()
                ) -> showAttentionDialog(R.string.lbl_partner_has_empty_other_vat_number_and_product_with_kbauk_eufade_vat_rate)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_invoice_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the shared summary model only when none exists, so a summary kept from earlier
        // views is reused rather than reset.
        if (CreateInvoiceState.summary == null) {
            CreateInvoiceState.summary = SummaryUIModel()
        }

        // The order of these calls matters. vatRateAdapter must be set by one of the calls before
        // observeVatExemptionReason reads it.
        initMediator()

        val mainProductAdapterList: RecyclerView =
            requireView().findViewById(R.id.invoiceProductsRecyclerView)
        setupAmountRecycler(mainProductAdapterList)
        hideEditButtons()
        refreshScreen()
        syncDiscountState()
        setupButtonClicks()
        observeNotes()
        refreshSummaryContent()
        setupPdfPreviewOptions()
        observeDiscount()
        observeDiscountAmount()
        observeVatExemptionReason(vatRateAdapter)

        // Click listeners are bound only when the view model reports an editable state. Otherwise
        // the summary stays view-only.
        if (viewModel.isEditableState) {
            bindClickListeners()
        }
        // This check runs on every view creation, so the delete prompt can reappear when the view
        // is rebuilt.
        showDiscountDeleteDialog()
    }

    override fun onPause() {
        // The host is assumed to be MainActivity, and the cast throws otherwise. Clearing these
        // fields on pause drops the activity's reference to any dialog shown from this screen.
        super.onPause()
        (activity as MainActivity).dialogCancelable = false
        (activity as MainActivity).alertDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean-up is tied to onDestroy, not onDestroyView, so it runs once per fragment instance.
        cleanUp()
    }

    private fun setupPdfPreviewOptions() {
        // The options view gets every PdfPreviewType value, with the view model's current choice
        // preselected.
        requireView().findViewById<HorizontalOptionsView>(R.id.pdfPreviewSizeOptionsView)
            .setValues(PdfPreviewType.values(), viewModel.pdfPreviewType)
        requireView().findViewById<HorizontalOptionsView>(R.id.pdfPreviewSizeOptionsView)
            .optionSelectedListener = object : ItemSelectionListener {
                override fun onItemSelected(value: ItemKind) {
                    // Assumes the options view only emits PdfPreviewType items. The choice is
                    // stored in the view model and later passed to the PDF preview navigation.
                    viewModel.pdfPreviewType = value as PdfPreviewType
                }
            }
    }

    private fun isPartnerDataValid(): Boolean {
        // Partner VAT is only checked for the template, correction, draft, partner and product
        // states. A draft without a current invoice passes, and so does every other state.
        return when (viewModel.currentState) {
            is FromTemplate,
            is Correction -> isPartnerVatValid()

            is FromInvoice -> viewModel.currentInvoice?.let {
                isPartnerVatValid()
            } ?: true

            is FromPartner,
            is FromProductState -> {
                isPartnerVatValid()
            }

            else -> true
        }
    }

    fun isProductAdapterInitialized(): Boolean = ::productAdapter.isInitialized

    private fun isPartnerVatValid(): Boolean {
        // A missing partner fails, and so does any category other than the three handled here.
        val partner = viewModel.partnerModel ?: return false
        return when (partner.partnerType) {
            CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER -> isDomesticVatValid(partner)
            CustomerCategory.PRIVATE_PERSON -> isPrivatePersonVatValid(partner)
            CustomerCategory.OTHER -> isOtherVatValid(partner)

            else -> false
        }
    }

    private fun isOtherVatValid(partner: PartnerUIModel): Boolean {
        // Sums the three filled flags. The partner is valid only when at most one number is given:
        // a partner with only otherCountryVatNumber filled sums to 1 and passes, while vatNumber
        // plus thirdCountryVatNumber sums to 2 and fails.
        val filled = partner.vatNumber.isNotNullOrBlank().toInt() +
                partner.otherCountryVatNumber.isNotNullOrBlank().toInt() +
                partner.thirdCountryVatNumber.isNotNullOrBlank().toInt()
        return filled == 0 || filled == 1
    }

    private fun isDomesticVatValid(partner: PartnerUIModel): Boolean =
        partner.vatNumber.isNotNullOrBlank()

    private fun isPrivatePersonVatValid(partner: PartnerUIModel): Boolean {
        // A private person passes only when all three VAT numbers are null or blank.
        return partner.vatNumber.isNullOrBlank()
                && partner.otherCountryVatNumber.isNullOrBlank()
                && partner.thirdCountryVatNumber.isNullOrBlank()
    }

    fun isVatRateAdapterInitialized(): Boolean = ::vatRateAdapter.isInitialized

    private fun checkModifyWithoutMaster(
        isChecked: () -> Unit,
        isNotChecked: () -> Unit
    ) {
        // A missing details model or a null flag counts as unchecked.
        if (viewModel.detailsModel?.modifyWithoutMaster == true) {
            isChecked()
        } else {
            isNotChecked()
        }
    }

    fun navigateToInvoicePad() {
        // With no details model or no pad id, an empty string is passed as the pad id.
        val invoicePadId = viewModel.detailsModel
            ?.invoicePadId
            ?.first
            .orEmpty()

        val actionDirection = CreateInvoiceSummaryDirections.toCreateInvoicePdfPreviewFragment(
            invoicePadId,
            viewModel.pdfPreviewType
        )

        navigateWithDirections(actionDirection)
    }

    fun showExistingOfflineInvoiceAlert(onFinalize: () -> Unit) {
        // The positive button runs onFinalize before dismissing. Cancel only dismisses, so the
        // flow stops there.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_existing_offline_invoice_alert_message)
            .setPositiveButton(R.string.lbl_finalize) { di, _ ->
                onFinalize()
                di.dismiss()
            }
            .setNegativeButton(R.string.lbl_cancel) { di, _ -> di.dismiss() }
            .create()
            .show()
    }

    fun showNonExistingInvoiceAlert(onFinalize: () -> Unit) {
        // Same shape as the offline alert, with a different message. Only the positive button
        // continues.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_non_existing_original_invoice_alert_message)
            .setPositiveButton(R.string.lbl_finalize) { di, _ ->
                onFinalize()
                di.dismiss()
            }
            .setNegativeButton(R.string.lbl_cancel) { di, _ -> di.dismiss() }
            .create()
            .show()
    }

    fun checkExistingOriginalInvoice() {
        // Differs from checkParentInvoiceExists only in the not-existing branch: here it submits,
        // while that method goes on to check child invoices.
        checkInvoiceExistence(
            onExist = { confirmCancelInvoice() },
            onNotExist = { checkDiscountOrSubmit { updateIssuerThenReload() } }
        )
    }

    private fun checkParentInvoiceExists() {
        checkInvoiceExistence(
            onExist = { confirmCancelInvoice() },
            onNotExist = { checkDiscountOrSubmit { checkChildInvoices() } }
        )
    }

    private fun checkInvoiceExistence(
        onExist: () -> Unit,
        onNotExist: () -> Unit
    ) {
        // A null number, meaning no number applies, submits directly without any request.
        val invoiceNumber = resolveInvoiceNumber()

        if (invoiceNumber == null) {
            updateIssuerThenReload()
            return
        }

        // An empty number sends no request and calls neither callback; like checkChildInvoices,
        // it submits in that case.
        if (invoiceNumber.isNotEmpty()) {
            // Each call observes a newly fetched LiveData on the view lifecycle. A status other
            // than EXISTING or NOT_EXISTING, or a null response, runs neither callback and nothing
            // further happens.
            viewModel.fetchInvoiceExistence(invoiceNumber)
                .observe(viewLifecycleOwner) { res ->
                    handleNetworkResource(res) { response ->
                        when (response?.status) {
                            ExistenceStatus.EXISTING -> onExist()
                            ExistenceStatus.NOT_EXISTING -> onNotExist()
                            else -> Unit
                        }
                    }
                }
        } else {
            updateIssuerThenReload()
        }
    }

    // An empty parent invoice number yields null without falling back to the invoice number.
    private fun resolveInvoiceNumber(): String? {
        // A parent number that is present wins, even when it is empty: "" gives null. With no
        // parent number, the invoice number is used only when the summary is editable. For
        // example, an editable summary with invoiceNumber "A1" gives "A1", and a non-editable one
        // gives null.
        val parentInvoiceNumber = viewModel.detailsModel?.parentInvoiceNumber
        if (parentInvoiceNumber != null) {
            return parentInvoiceNumber.takeIf { it.isNotEmpty() }
        }
        return if (viewModel.isSummaryEditable) {
            viewModel.detailsModel?.invoiceNumber
        } else {
            null
        }
    }

    private fun showConfirmChangesDialog(onConfirmed: () -> Unit) {
        // Only the positive button runs onConfirmed. The negative button does nothing else here.
        showAlertDialog(
            title = R.string.lbl_attention,
            message = R.string.lbl_summary_partner_data_changed_during_correction,
            positiveButton = R.string.lbl_yes,
            negativeButton = R.string.lbl_no,
            onPositiveButtonClick = onConfirmed
        )
    }

    private fun showDiscountDeleteDialog() {
        // The prompt appears only when a line discount and a total discount are both present. Both
        // deletion functions are handed over, and DeleteDialogHelper decides which one runs.
        if (viewModel.hasLineDiscount() &&
            viewModel.discount != null
        ) {
            val context = requireContext()
            DeleteDialogHelper.showDeleteConfirm(
                context,
                ::deleteItemsWithMarginTaxRateType,
                ::deleteTotalDiscount
            )
        }
    }

    fun handleBackNavigation() {
        // A changed partner requires confirmation before leaving. Otherwise the screen navigates
        // back at once.
        if (viewModel.hasPartnerChanged()) {
            showConfirmChangesDialog {
                navigateBack()
            }
        } else {
            navigateBack()
        }
    }

    fun updateSummaryVisibility() {
        // Hides the summary text and card when the product list is empty. If the fragment has no
        // view, both lookups do nothing.
        val isVisible = productAdapter.itemCount > 0
        view?.findViewById<View>(R.id.invoiceSummaryText)?.showOrHide(isVisible)
        view?.findViewById<View>(R.id.invoiceSummaryCardView)?.showOrHide(isVisible)
    }

    /**
     * When invoiceLines is not a MutableList, the safe cast yields null and no line is removed,
     * yet the products and summary are still rebound.
     */
    fun deleteItemsWithMarginTaxRateType() {
        (viewModel.invoiceLines as? MutableList<ProductUiModel>)?.removeIf { item -> item.vatRate.isMarginTaxRateItem() }
        bindProducts()
        refreshSummaryContent()
    }

    fun checkChildInvoices() {
        // Uses the same resolution as the existence check, so a null or empty number submits
        // directly without fetching children.
        val parentInvoiceNumber = resolveInvoiceNumber()
        if (parentInvoiceNumber == null) {
            updateIssuerThenReload()
            return
        }
        if (parentInvoiceNumber.isNotEmpty()) {
            viewModel.fetchChildInvoices(parentInvoiceNumber)
                .observe(viewLifecycleOwner) { res ->
                    handleNetworkResource(res) { _ ->
                        res.data?.invoices?.let { invoices ->
                            if (invoices.isNotEmpty()) {
                                showProformaWarning()
                            } else {
                                updateIssuerThenReload()
                            }
                        } ?: updateIssuerThenReload()
                    }
                }
        } else {
            updateIssuerThenReload()
        }
    }

    fun deleteTotalDiscount() {
        // Clears the discount in this order: the view model, the discount views, then the shared
        // holder. Only after that does it decide whether to hide the container and refresh the
        // totals.
        viewModel.setDiscount(null)
        bindDiscountViews(null)
        discountHolder.reset()
        hideDiscountContainerIfNeeded()
        refreshSummaryContent()
    }

    fun getInvoiceCurrency(): InvoiceCurrency? =
        viewModel.detailsModel?.invoiceCurrencies?.first as? InvoiceCurrency

    fun confirmCancelInvoice() {
        // When the invoice is marked as modified without the master, the user must confirm before
        // submitting. Otherwise it submits straight away.
        checkModifyWithoutMaster(
            isChecked = { showExistingOfflineInvoiceAlert { updateIssuerThenReload() } },
            isNotChecked = { updateIssuerThenReload() }
        )
    }

    private fun hideDiscountContainerIfNeeded() {
        if (viewModel.isDiscountHidden()) {
            // Requires the fragment's view to exist, because the lookup result is forced non-null.
            view?.findViewById<View>(R.id.discountContainer)!!.hide()
        }
    }

    fun checkDiscountOrSubmit(action: () -> Unit) {
        // This is the inverse of confirmCancelInvoice: with the modify-without-master flag set,
        // the action runs directly, and without it the user is warned first.
        checkModifyWithoutMaster(
            isChecked = { action() },
            isNotChecked = { showNonExistingInvoiceAlert { action() } }
        )
    }

    fun submitWithConfirmation() {
        // A changed partner always goes through confirmation and the original-invoice check, even
        // when modifying. Without a partner change, a new invoice submits directly, cancelling
        // checks the original invoice, and modifying checks the parent and its child invoices.
        if (viewModel.hasPartnerChanged()) {
            showConfirmChangesDialog { checkExistingOriginalInvoice() }
        } else if (!viewModel.isModifyingInvoice() && !viewModel.isModifyingDraft()) {
            if (!viewModel.isCancellingInvoice() && !viewModel.isCancellingDraft()) {
                updateIssuerThenReload()
            } else {
                checkExistingOriginalInvoice()
            }
        } else {
            checkParentInvoiceExists()
        }
    }
}
