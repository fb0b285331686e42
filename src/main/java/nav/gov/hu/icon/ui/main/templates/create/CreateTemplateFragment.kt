/*
 * Drives a screen for creating or editing an invoice template. It shows the template's invoice
 * data, dates, customer, products, notes, discount and a VAT summary, all kept in
 * InvoiceTemplateViewModel, and opens sub-screens to edit each part. The sub-screens exchange
 * results through holders in DataHolderFactory, keyed by resource ids, and the same ids are passed
 * in the navigation directions. Callbacks or LiveData on those holders write results back into the
 * view model and refresh the cards. onViewCreated must create the product and summary adapters
 * before the binding and summary steps that use them. Saving first checks the totals, then
 * searches templates by name to choose between overwrite, a name-in-use warning and a new save.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isZeroVatMarginTaxRateItem
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator.DiscountType
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator.SumBasis
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.TextField
import app.core.TotalDueDataHolder as AmountDataHolder
import app.core.BaseFragment
import app.core.CreateTemplateFragmentArgs
import app.core.CreateInvoiceFragmentDirections.factory as CreateTemplateFragmentDirections
import app.core.DataHolderFactory
import app.core.TemplateNameDataHolder
import app.core.DueAmount
import app.core.InvoiceProductItem2
import app.core.InvoiceTemplateViewModel
import app.core.InvoiceTotals
import app.core.ItemSpacingDecoration
import app.core.DiscountDataHolder as MultiChoiceDataHolder
import app.core.Prices
import app.core.ProductUiModel
import app.core.CustomError as ResourceError
import app.core.StateHolder
import app.core.TemplateListRefresher
import app.core.TemplateSettings
import app.core.TotalMessageMapper
import app.core.VatRateCalculator
import app.core.VatSummaryLine
import app.core.attachFastItemAdapter
import app.core.bindSummaryRow
import common.ItemAdapter
import app.core.buildTagsText
import app.core.copy
import app.core.CurrencyKt.convertAmount
import app.core.createFastItemAdapter
import util.formatDecimal
import util.formatMillis
import util.formatPercent
import app.core.handleNetworkResource as handleResponse
import app.core.hide
import app.core.navigateWithDirections
import app.core.setTextIfNotEmpty
import app.core.show
import app.core.showAlertDialog
import app.core.showOrHide
import com.mikepenz.fastadapter.FastAdapter
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.BigDecimalUtils

/**
 * The adapters and discount fields live on the fragment instance, so they outlive view recreation.
 * Views, listeners and view-lifecycle observers are rebuilt in every onViewCreated.
 */
class CreateTemplateFragment : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate below passes it
     * to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created once by setupProductList and attached again to each new RecyclerView after that. It
     * must be initialized before updateProductSection calls clear() on it.
     */
    lateinit var productAdapter: FastItemAdapter<InvoiceProductItem2>
    /**
     * Created by setupSummaryAmounts only on the first view creation. updateSummaryRows writes
     * rows into it, and the discount result callback from observeProducts refreshes it.
     */
    lateinit var summaryAdapter: ItemAdapter<VatSummaryLine>
    /**
     * These three fields mirror the discount last drawn by updateDiscountUi or updateDiscountText.
     * buildDiscount turns them back into TemplateSettings before the discount screen opens.
     */
    private var discountAmount: BigDecimal? = null
    var discountType: DiscountType? = null
        private set
    var discountBase: SumBasis? = null
        private set

    // Data holders are shared through DataHolderFactory and created on first use
    private val notesHolder: StateHolder by lazy {
        // This is the same id that the notes buttons pass to toEditNotes below.
        val id = R.id.create_invoice_summary_fragment_notes_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = StateHolder()
        }
        // The cast throws ClassCastException if a different holder type was stored under this id
        // first.
        DataHolderFactory.holders[id]!! as StateHolder
    }

    private val templateNameHolder: TemplateNameDataHolder by lazy {
        // This is the same id that the template-name edit button passes to toEditTemplateName.
        val id = R.id.templates_fragment_template_name_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = TemplateNameDataHolder()
        }
        DataHolderFactory.holders[id]!! as TemplateNameDataHolder
    }

    private val discountHolder: MultiChoiceDataHolder by lazy {
        // This is the same id passed to toDiscount. applyDiscountChanges fills this holder just
        // before navigating.
        val id = R.id.create_invoice_summary_fragment_discount_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = MultiChoiceDataHolder()
        }
        DataHolderFactory.holders[id]!! as MultiChoiceDataHolder
    }

    /**
     * Lazy, so the injected factory is used. Because the provider is scoped to this fragment, the
     * model keeps its state across view recreation.
     */
    val viewModel: InvoiceTemplateViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(InvoiceTemplateViewModel::class.java)
    }

    /**
     * Pairs the computed total (original) with an optional user-modified total. updateSummaryRows,
     * bindTemplateState and the total-due approval callback set it, and the observer from
     * observeTotalDue renders it.
     */
    val normalTotalDue = MutableLiveData<DueAmount?>()
    /**
     * Filled by updateSummaryRows and read by validateSummaryData when the save button is pressed.
     */
    var summaryTotals = InvoiceTotals()

    private val totalDueHolder: AmountDataHolder by lazy {
        // This is the same id passed to toTotalDue. updateSummaryRows stores the currency, rate
        // and amount here so that screen has current values.
        val id = R.id.create_invoice_summary_fragment_total_due_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = AmountDataHolder()
        }
        DataHolderFactory.holders[id]!! as AmountDataHolder
    }

    private val selectedCurrency: InvoiceCurrency?
        get() {
            // Takes the first element of the details' currency pair. The result is null when
            // details are missing or that element is not an InvoiceCurrency.
            val dp = viewModel.detailsModel?.invoiceCurrencies?.first as? InvoiceCurrency
            return dp
        }

    private val selectedTemplate: Pair<String, TemplateWithPadType>?
        get() {
            // Null when the view model yields no current template or that template has no id. In
            // that case the overwrite branch in validateAndSave shows nothing.
            val type = viewModel.generateCurrentTemplate() ?: return null
            val id = type.invoiceTemplate.id ?: return null
            return Pair(id, type)
        }

    private fun getSummaryLabel(products: List<ProductUiModel>): String {
        // The wording of the final summary row depends only on whether any product carries a VAT
        // rate.
        return if (VatRateCalculator.INSTANCE.hasAnyProductVatRate(products)) {
            getString(R.string.lbl_summary_invoice_total)
        } else {
            getString(R.string.lbl_summary_final_gross_sum)
        }
    }

    private fun formatForeignAmount(
        currency: InvoiceCurrency?,
        amountHuf: BigDecimal,
        exchangeRate: BigDecimal?,
    ): String? {
        // HUF, an unknown currency or a missing rate all give null, so the second amount is left
        // out.
        if (currency == null || InvoiceCurrency.HUF == currency || exchangeRate == null) {
            return null
        }
        // Example: amount 100 with rate 380 gives 38000, formatted with the HUF currency name.
        val foreignAmount = amountHuf.multiply(exchangeRate)
        return foreignAmount.formatDecimal(InvoiceCurrency.HUF.name)
    }

    private fun buildVatRows(
        products: List<ProductUiModel>,
        currency: InvoiceCurrency?,
        exchangeRate: BigDecimal?,
    ): List<VatSummaryLine> {
        val rows = mutableListOf<VatSummaryLine>()
        // Products filtered by VatRateCalculator are grouped by VAT rate, with a missing rate
        // counted as VAT_27. The groups are ordered by enum ordinal, and each gets a row with its
        // net sum.
        VatRateCalculator.INSTANCE.filterByVatRate(products)
            .groupBy { it.vatRate ?: VatRateType.VAT_27 }
            .toSortedMap(compareBy { it.ordinal })
            .forEach { (vatRate, vatProducts) ->
                val total = VatRateCalculator.INSTANCE.sumNetPrices(vatProducts)
                // A rate with no label adds no row. return@forEach skips only that group.
                val label = VatRateCalculator.INSTANCE.getTotalLabel(requireContext(), vatRate) ?: return@forEach
                rows.add(
                    VatSummaryLine(
                        label = label,
                        amount = total.formatDecimal(currency?.name),
                        secondAmount = formatForeignAmount(currency, total, exchangeRate),
                    )
                )
            }
        return rows
    }

    private fun getDiscountedItems(products: List<ProductUiModel>?): List<Prices> {
        // A null list gives no prices; otherwise any active discount from the view model is
        // applied.
        return products?.let { buildDiscountedItems(it) } ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: CreateTemplateFragmentArgs by navArgs()
        // The argument is read only for a non-null, non-empty bundle and then cleared. Later view
        // creations of this fragment keep the template already in the view model instead of
        // loading the navigation argument again.
        if (arguments?.isEmpty() == false) {
            viewModel.template = args.templateItem
            arguments?.clear()
        }
        // A template in the view model means an existing template is being modified, so the
        // toolbar title changes.
        if (viewModel.template != null) {
            requireView().findViewById<MaterialToolbar>(R.id.templateToolbar).title = getString(R.string.templates_action_modify_template)
        }

        // A fresh adapter is set on each view creation. setupProductList below then binds
        // productAdapter to this same RecyclerView.
        val fastAdapter = FastAdapter<InvoiceProductItem2>()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).addItemDecoration(ItemSpacingDecoration())
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).adapter = fastAdapter

        // Restores the name field from the template kept in the view model on every view creation.
        viewModel.template?.let { template ->
            requireView().findViewById<TextField>(R.id.templateNameTextField).setTextFieldText(template.invoiceTemplate.templateName)
        }

        // summaryTotals holds the values from the last updateSummaryRows call. The name check and
        // save run only when both total checks pass.
        requireView().findViewById<View>(R.id.saveTemplateButton).setOnClickListener {
            if (validateSummaryData(summaryTotals)) {
                validateAndSave()
            }
        }
        // Each section's add and edit buttons open the same destination. bindTemplateState decides
        // which button of each pair is visible.
        requireView().findViewById<View>(R.id.addInvoiceDataButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreateInvoiceDetails())
        }
        requireView().findViewById<View>(R.id.editInvoiceDataButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreateInvoiceDetails())
        }
        requireView().findViewById<View>(R.id.addInvoiceDatesButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreateInvoiceDates())
        }
        requireView().findViewById<View>(R.id.editInvoiceDatesButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreateInvoiceDates())
        }
        requireView().findViewById<View>(R.id.addCustomerButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreatePartner(false))
        }
        requireView().findViewById<View>(R.id.editCustomerButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toCreatePartner(false))
        }
        // Both product buttons pass CartOperation.ClearCart to the product screen.
        requireView().findViewById<View>(R.id.addProductButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toInvoiceProducts(CartOperation.ClearCart))
        }
        requireView().findViewById<View>(R.id.editProductButton).setOnClickListener {
            navigateWithDirections(CreateTemplateFragmentDirections.toInvoiceProducts(CartOperation.ClearCart))
        }
        // The notes holder id goes along so the editor and this screen refer to the same holder.
        requireView().findViewById<View>(R.id.addInvoiceNotes).setOnClickListener {
            navigateWithDirections(
                CreateTemplateFragmentDirections.toEditNotes(R.id.create_invoice_summary_fragment_notes_id)
            )
        }
        requireView().findViewById<View>(R.id.editInvoiceNotes).setOnClickListener {
            navigateWithDirections(
                CreateTemplateFragmentDirections.toEditNotes(R.id.create_invoice_summary_fragment_notes_id)
            )
        }
        // Both discount buttons go through onSaveClicked, which may first ask to clear discounts
        // set on individual products.
        requireView().findViewById<View>(R.id.discountAddButton).setOnClickListener { onSaveClicked() }
        requireView().findViewById<View>(R.id.discountEditButton).setOnClickListener { onSaveClicked() }
        requireView().findViewById<View>(R.id.editTemplateDataButton).setOnClickListener {
            navigateWithDirections(
                CreateTemplateFragmentDirections.toEditTemplateName(R.id.templates_fragment_template_name_id)
            )
        }
        // The safe call means no listener is set if the view is not found. setupSummaryAmounts
        // later calls show() on the same id.
        requireView().findViewById<View>(R.id.invoiceSummaryEditButton)?.setOnClickListener {
            navigateWithDirections(
                CreateTemplateFragmentDirections.toTotalDue(R.id.create_invoice_summary_fragment_total_due_id)
            )
        }

        // The currency and rate are read once here. The total-due observer keeps using these
        // values for the rest of this view's life.
        val exchangeRate = viewModel.detailsModel?.invoiceCurrencyExchangeRate
        observeTotalDue(selectedCurrency, exchangeRate)
        // Order matters here. productAdapter must exist before bindTemplateState clears and fills
        // it. setupDiscountState copies the settings bindTemplateState just chose. summaryAdapter
        // must exist before the discount callback from observeProducts can refresh it.
        setupProductList()
        bindTemplateState()
        setupDiscountState()
        observeNotes()
        observeTemplateName()
        setupSummaryAmounts()
        // Passes the product list and currency as they are now. The discount callback keeps these
        // same references.
        observeProducts(viewModel.vatRates, selectedCurrency)
        observeNormalTotalDue()
    }

    private fun hideEmptyDiscount() {
        // Returns early when the view model reports no VAT rate; otherwise it hides the discount
        // container.
        if (!viewModel.hasAnyVatRate()) {
            return
        }
        requireView().findViewById<View>(R.id.discountContainer).hide()
    }

    private fun hasTaxIdentifiers(model: PartnerUIModel?): Boolean {
        // True when a partner type is set or any VAT, bank, IBAN or SWIFT field is non-empty.
        // Always false for a null model.
        return model != null && (
            !model.vatNumber.isNullOrEmpty() ||
            model.partnerType != null ||
            !model.otherCountryVatNumber.isNullOrEmpty() ||
            !model.thirdCountryVatNumber.isNullOrEmpty() ||
            !model.bankAccountNumber.isNullOrEmpty() ||
            !model.IBANNumber.isNullOrEmpty() ||
            !model.SWIFTCode.isNullOrEmpty()
        )
    }

    private fun hasCustomerIdentity(model: PartnerUIModel?): Boolean {
        // The address counts only if it still has text after trimming.
        return model != null && (
            !model.partnerName.isNullOrEmpty() ||
            model.getFullAddress().trim().isNotEmpty()
        )
    }

    private fun bindTemplateState() {
        // A discount stored in the summary becomes the active setting. Without one, the shared
        // holder is reset as well, so it carries no earlier discount.
        val discount = viewModel.summary?.discount
        if (discount != null) {
            viewModel.settings = discount
        } else {
            viewModel.settings = null
            discountHolder.reset()
        }
        // postValue delivers on the main thread after this onViewCreated returns. The stored due
        // amount therefore arrives after the value that updateSummaryRows sets synchronously.
        viewModel.summary?.normalTotalDue?.let { normalTotalDue.postValue(it) }

        val details = viewModel.detailsModel
        if (details != null) {
            // The invoice data card and its edit button appear only when details exist.
            requireView().findViewById<View>(R.id.templateInvoiceDataCardView).show()
            requireView().findViewById<View>(R.id.editInvoiceDataButton).show()
            requireView().findViewById<View>(R.id.addInvoiceDataButton).hide()

            // The pad name is the second element of the pad pair. Without it the text is cleared
            // and hidden.
            val invoicePadName = details.invoicePadId?.second
            if (invoicePadName != null) {
                requireView().findViewById<TextView>(R.id.invoicePadText).setText(invoicePadName)
                requireView().findViewById<TextView>(R.id.invoicePadText).show()
            } else {
                requireView().findViewById<TextView>(R.id.invoicePadText).setText(null)
                requireView().findViewById<TextView>(R.id.invoicePadText).hide()
            }

            // Each flag is shown only when it is explicitly true; null hides it.
            requireView().findViewById<View>(R.id.modifyWithoutMaster).showOrHide(details.modifyWithoutMaster == true)
            requireView().findViewById<View>(R.id.periodicalSettlement).showOrHide(details.periodicalSettlement == true)
            requireView().findViewById<NameValueField>(R.id.invoiceDetailsInvoiceNumber).setTextOrHide(details.parentInvoiceNumber)
            // formatExchangeRate returns null for a missing rate or a rate exactly equal to one.
            requireView().findViewById<NameValueField>(R.id.invoiceDetailsCurrencyRate).setTextOrHide(formatExchangeRate(details.invoiceCurrencyExchangeRate))

            // Sets the prepayment label when the category equals either PREPAYMENT constant. For
            // other categories the text keeps whatever it already had.
            if (setOf(InvoiceCategory2.PREPAYMENT, InvoiceOperation2.PREPAYMENT)
                    .contains(details.invoiceCategories)
            ) {
                requireView().findViewById<TextView>(R.id.invoiceText).setText(getString(R.string.lbl_invoice_categories_prepayment))
            }

            requireView().findViewById<NameValueField>(R.id.invoiceDetailsLastModificationReference).setTextOrHide(details.lastModificationReference)
            updateTagsText(details)
        } else {
            requireView().findViewById<View>(R.id.editInvoiceDataButton).hide()
            requireView().findViewById<View>(R.id.addInvoiceDataButton).show()
            requireView().findViewById<View>(R.id.templateInvoiceDataCardView).hide()
        }

        val existingDates = viewModel.datesModel
        // The dates card appears only if at least one of the two dates is set. A missing date sets
        // its text to null.
        if (existingDates != null && (existingDates.fulfillmentDate != null || existingDates.dueDate != null)) {
            requireView().findViewById<View>(R.id.templateInvoiceDatesCardView).show()
            requireView().findViewById<View>(R.id.editInvoiceDatesButton).show()
            requireView().findViewById<View>(R.id.addInvoiceDatesButton).hide()
            requireView().findViewById<TextView>(R.id.templateInvoiceFulfillmentDateText).setText(existingDates.fulfillmentDate?.formatMillis())
            requireView().findViewById<TextView>(R.id.templateInvoiceDueDateText).setText(existingDates.dueDate?.formatMillis())
        } else {
            requireView().findViewById<View>(R.id.editInvoiceDatesButton).hide()
            requireView().findViewById<View>(R.id.addInvoiceDatesButton).show()
            requireView().findViewById<View>(R.id.templateInvoiceDatesCardView).hide()
        }

        val existingPartner = viewModel.partnerModel
        // The customer card shows when the partner has a name, an address, or any tax or bank
        // data.
        if (hasCustomerIdentity(existingPartner) || hasTaxIdentifiers(existingPartner)) {
            requireView().findViewById<View>(R.id.templateCustomerCardView).show()
            requireView().findViewById<View>(R.id.editCustomerButton).show()
            requireView().findViewById<View>(R.id.addCustomerButton).hide()
            requireView().findViewById<TextView>(R.id.partnerNameText).setTextIfNotEmpty(existingPartner?.partnerName)
            requireView().findViewById<TextView>(R.id.partnerAddressText).setTextIfNotEmpty(existingPartner?.getFullAddress()?.trim())

            if (hasTaxIdentifiers(existingPartner)) {
                // The non-null assertion holds because hasTaxIdentifiers returns false for a null
                // partner.
                val partnerType = existingPartner!!.partnerType
                if (partnerType != null) {
                    requireView().findViewById<TextView>(R.id.invoicePartnerType).setText(partnerType.stringRes)
                    requireView().findViewById<TextView>(R.id.invoicePartnerType).show()
                } else {
                    requireView().findViewById<TextView>(R.id.invoicePartnerType).hide()
                }
            }

            requireView().findViewById<NameValueField>(R.id.invoicePartnerVatNumber).setTextOrHide(existingPartner?.vatNumber)
            requireView().findViewById<NameValueField>(R.id.invoicePartnerForeignVatNumber).setTextOrHide(existingPartner?.otherCountryVatNumber)
            requireView().findViewById<NameValueField>(R.id.invoicePartnerThirdCountryVatNumber).setTextOrHide(existingPartner?.thirdCountryVatNumber)
            requireView().findViewById<NameValueField>(R.id.invoicePartnerBankAccountNumber).setTextOrHide(existingPartner?.bankAccountNumber)
            requireView().findViewById<NameValueField>(R.id.invoicePartnerIBANNumber).setTextOrHide(existingPartner?.IBANNumber)
            requireView().findViewById<NameValueField>(R.id.invoicePartnerSWIFTNumber).setTextOrHide(existingPartner?.SWIFTCode)
            // The separator shows only when both the identity group and the tax group have data.
            requireView().findViewById<View>(R.id.invoicePartnerSeparator).showOrHide(
                hasCustomerIdentity(existingPartner) && hasTaxIdentifiers(existingPartner)
            )
        } else {
            requireView().findViewById<View>(R.id.editCustomerButton).hide()
            requireView().findViewById<View>(R.id.addCustomerButton).show()
            requireView().findViewById<View>(R.id.templateCustomerCardView).hide()
        }

        // The product section starts in its empty state. updateProductSection switches to the list
        // only when the product list is non-empty, so a null list keeps this state.
        requireView().findViewById<View>(R.id.editProductButton).hide()
        requireView().findViewById<View>(R.id.addProductButton).show()
        requireView().findViewById<RecyclerView>(R.id.productRecyclerView).hide()
        updateProductSection()
        hideEmptyDiscount()
    }

    private fun setupDiscountState() {
        // Runs after bindTemplateState, so the holder receives the discount chosen there, or null.
        discountHolder.settings = viewModel.settings
    }

    private fun observeTotalDue(currency: InvoiceCurrency?, exchangeRate: BigDecimal?) {
        // Skips registering a second observer while one is attached. The observer is tied to the
        // view lifecycle, so it is removed with the view and a new view can register again.
        if (normalTotalDue.hasObservers()) {
            return
        }
        // Every value, null included, is first written back into the stored summary. Only then
        // does rendering happen.
        normalTotalDue.observe(viewLifecycleOwner) { pj ->
            viewModel.summary?.normalTotalDue = pj
            if (pj == null) {
                return@observe
            }

            // viewModel.amount tracks the last original total seen, and a modified total survives
            // only while the original stays the same. Example: original 1000 with modified 950
            // shows 950. If products change and the next value carries original 1200, the modified
            // amount is dropped and 1200 is shown.
            if (viewModel.amount != pj.original) {
                pj.modified = null
            }
            viewModel.amount = pj.original

            val modified = pj.modified
            // When a modified amount exists, it replaces the original in both the main text and
            // the HUF text.
            if (modified != null) {
                requireView().findViewById<TextView>(R.id.invoiceSummaryAmountValue).text = modified.formatDecimal(currency?.name)
                requireView().findViewById<TextView>(R.id.invoiceSummaryAmountHUFValue).setTextIfNotEmpty(
                    formatForeignAmount(currency, modified, exchangeRate)
                )
            } else {
                requireView().findViewById<TextView>(R.id.invoiceSummaryAmountValue).text = pj.original.formatDecimal(currency?.name)
                requireView().findViewById<TextView>(R.id.invoiceSummaryAmountHUFValue).setTextIfNotEmpty(
                    formatForeignAmount(currency, pj.original, exchangeRate)
                )
            }
        }
    }

    private fun observeNotes() {
        // The add button is shown first; updateNoteCards then chooses between add and edit.
        requireView().findViewById<View>(R.id.addInvoiceNotes).show()
        // The stored notes go into the holder before observing. The first callback then writes
        // them straight back and draws the cards.
        viewModel.summary?.notes?.let { notes ->
            notesHolder.state.setValue(notes)
        }
        notesHolder.state.observe(viewLifecycleOwner) { tj ->
            viewModel.summary?.notes = tj
            updateNoteCards()
        }
    }

    private fun setupProductList() {
        // The adapter belongs to the fragment. After view recreation it is attached to the new
        // RecyclerView instead of being created again.
        if (this::productAdapter.isInitialized) {
            attachFastItemAdapter(productAdapter, requireView().findViewById<RecyclerView>(R.id.productRecyclerView))
        } else {
            productAdapter = createFastItemAdapter(requireView().findViewById<RecyclerView>(R.id.productRecyclerView))
        }
    }

    private fun setupSummaryAmounts() {
        requireView().findViewById<TextView>(R.id.discountText).show()
        requireView().findViewById<View>(R.id.discountAddButton).show()
        requireView().findViewById<View>(R.id.invoiceSummaryEditButton).show()

        // Created once per fragment instance and reused on each new RecyclerView.
        if (!isSummaryAdapterReady()) {
            summaryAdapter = ItemAdapter(R.layout.list_summary_item, ::bindSummaryRow)
        }
        requireView().findViewById<RecyclerView>(R.id.invoiceSummaryAmountRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.invoiceSummaryAmountRecyclerView).adapter = summaryAdapter

        // Builds the summary rows and the total due from the current products. The stored
        // discount's text is drawn after that.
        updateSummaryRows(summaryAdapter, viewModel.vatRates)
        applyDiscountFromViewModel()
    }

    private fun applyDiscountFromViewModel() {
        // Without a discount setting, the discount views keep the state that setupSummaryAmounts
        // set.
        viewModel.settings?.let { b1 ->
            updateDiscountUi(b1)
            updateDiscountText(selectedCurrency, b1)
        }
    }

    private fun observeTemplateName() {
        // An existing template's name fills both the holder and the text field. Otherwise null is
        // posted, and the observer ignores null.
        val templateName = viewModel.template?.invoiceTemplate?.templateName
        if (templateName != null) {
            templateNameHolder.liveData.setValue(templateName)
            requireView().findViewById<TextField>(R.id.templateNameTextField).setTextFieldText(templateName)
        } else {
            templateNameHolder.liveData.postValue(null)
        }

        // Only non-null names are copied into the template and the label, so the initial null post
        // changes nothing.
        templateNameHolder.liveData.observe(viewLifecycleOwner) { s1 ->
            if (s1 != null) {
                viewModel.template?.invoiceTemplate?.templateName = s1
                requireView().findViewById<TextView>(R.id.templateNameText).setText(s1)
            }
        }
    }

    private fun isSummaryAdapterReady(): Boolean = this::summaryAdapter.isInitialized

    private fun hasTemplateWithName(
        templateList: List<TemplateWithPadType>?,
        templateName: String?,
    ): Boolean {
        // Uses an exact, case-sensitive match against the names returned by the search. A null or
        // empty list counts as no match.
        if (templateList.isNullOrEmpty()) {
            return false
        }
        return templateList.firstOrNull { it.invoiceTemplate.templateName == templateName } != null
    }

    /**
     * Saves over the template with id c. On success the template list is flagged for refresh and
     * the success screen opens.
     */
    private fun confirmOverwriteTemplate(c: String, pair: TemplateWithPadType) {
        AlertDialog.Builder(requireContext()).setMessage(R.string.lbl_override_final_sum)
        viewModel.loadTemplateById(c, pair.invoiceTemplate)
            .observe(viewLifecycleOwner) { di ->
                handleResponse(di) {
                    TemplateListRefresher.requestRefresh()
                    navigateWithDirections(CreateTemplateFragmentDirections.toSuccessfulCreation())
                }
            }
    }

    private fun applyDiscountChanges() {
        // Each product goes through copy() before it is handed to the discount screen, together
        // with the current discount and currency name.
        val list1 = viewModel.vatRates?.map { it.copy() }
        // buildDiscount returns null unless both an amount and a type are set.
        discountHolder.settings = buildDiscount()
        discountHolder.products = list1
        discountHolder.currency = selectedCurrency?.name

        navigateWithDirections(
            CreateTemplateFragmentDirections.toDiscount(R.id.create_invoice_summary_fragment_discount_id)
        )
    }

    private fun updateDiscountUi(b1: TemplateSettings?) {
        discountAmount = b1?.discountValue
        discountType = b1?.discountType
        discountBase = b1?.sumBasis
        // The amount text and edit button appear only when a discount amount exists; the add
        // button appears only when none does.
        requireView().findViewById<TextView>(R.id.discountAmountText).showOrHide(discountAmount != null)
        requireView().findViewById<View>(R.id.discountAddButton).showOrHide(discountAmount == null)
        requireView().findViewById<View>(R.id.discountEditButton).showOrHide(discountAmount != null)
    }

    private fun observeProducts(list: List<ProductUiModel>?, pw: InvoiceCurrency?) {
        // Runs when the discount screen reports a result. The holder's settings become the active
        // discount, and the summary is rebuilt from the list and currency captured in
        // onViewCreated.
        discountHolder.onResult = {
            val discount = discountHolder.settings
            viewModel.settings = discount
            updateDiscountUi(discount)
            updateDiscountText(pw, discount)
            updateSummaryRows(summaryAdapter, list)
        }
    }

    private fun updateDiscountText(pw: InvoiceCurrency?, b1: TemplateSettings?) {
        discountAmount = b1?.discountValue
        discountType = b1?.discountType
        discountBase = b1?.sumBasis

        // With no amount, the method stops before touching either text. Visibility for that case
        // is handled by updateDiscountUi.
        val amount = discountAmount ?: return

        when (discountType) {
            // A percent discount shows the value as a percentage with the plain discount label. A
            // sum discount shows a currency amount labelled by its net or gross base.
            DiscountType.PERCENT -> {
                requireView().findViewById<TextView>(R.id.discountAmountText).text = amount.formatPercent()
                requireView().findViewById<TextView>(R.id.discountText).text = getString(R.string.lbl_discount)
            }

            DiscountType.SUM -> {
                val currencyName = pw?.name
                // A sum discount with no base changes neither text.
                when (discountBase) {
                    SumBasis.NET -> {
                        requireView().findViewById<TextView>(R.id.discountAmountText).text = amount.formatDecimal(currencyName)
                        requireView().findViewById<TextView>(R.id.discountText).text = getString(R.string.lbl_discount_net_amount)
                    }

                    SumBasis.GROSS -> {
                        requireView().findViewById<TextView>(R.id.discountAmountText).text = amount.formatDecimal(currencyName)
                        requireView().findViewById<TextView>(R.id.discountText).text = getString(R.string.lbl_discount_gross_amount)
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    fun validateSummaryData(summary: InvoiceTotals): Boolean {
        // The net total is checked before the gross total. The first ResourceError is shown in a
        // dialog and stops the save.
        val message = TotalMessageMapper.INSTANCE.validateNetTotal(summary)
        if (message is ResourceError) {
            showAlertDialog(R.string.lbl_error, message.value, R.string.ok)
            return false
        }
        val next = TotalMessageMapper.INSTANCE.validateGrossTotal(summary)
        if (next is ResourceError) {
            showAlertDialog(R.string.lbl_error, next.value, R.string.ok)
            return false
        }
        return true
    }

    private fun observeNormalTotalDue() {
        // The total-due screen reports a modified value here. The original is kept from the
        // current value, or taken from the holder's amount (zero when unset) if nothing is set
        // yet. Because the original stays the same, the observer keeps the modified value.
        totalDueHolder.onApprove = { modified ->
            if (normalTotalDue.value == null) {
                normalTotalDue.setValue(
                    DueAmount(totalDueHolder.amount ?: BigDecimalUtils.getZero(), modified)
                )
            } else {
                normalTotalDue.setValue(
                    DueAmount((normalTotalDue.value as DueAmount).original, modified)
                )
            }
        }
    }

    private fun buildDiscountedItems(products: List<ProductUiModel>): List<Prices> {
        // With a discount setting, DiscountCalculator applies it across the products. Otherwise
        // each product's own prices are used.
        val applied = viewModel.settings?.let { DiscountCalculator.INSTANCE.applyDiscountOf(products, it) }
        return applied ?: products.map { it.productPrices }
    }

    private fun updateTagsText(model: DetailsUIModel) {
        // NONE counts as no currency in the tags line.
        val currency = model.invoiceCurrencies?.first.let {
            if (it == InvoiceCurrency.NONE) null else it
        }
        requireView().findViewById<TextView>(R.id.invoiceTags).setTextIfNotEmpty(
            buildTagsText(
                requireContext(),
                model.invoiceType,
                model.invoicePaymentMethod?.first,
                model.invoiceLanguage?.first,
                currency,
            )
        )
    }

    private fun saveTemplate(c: TemplateWithPadType) {
        // Saves a new template. On success it opens the success screen.
        viewModel.loadInvoiceTemplate(c.invoiceTemplate)
            .observe(viewLifecycleOwner) { di ->
                handleResponse(di) {
                    navigateWithDirections(CreateTemplateFragmentDirections.toSuccessfulCreation())
                }
            }
    }

    private fun showNameInUseDialog() {
        // Only informs the user; dismissing it returns to the form without saving.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_template_name_already_in_use)
            .setPositiveButton(R.string.lbl_osa_invoice_actions_technical_annulment_ok) { di, _ ->
                di.dismiss()
            }
            .create()
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated through a generic binding. Only its root is used, and views are looked up by id
        // afterwards.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_create_template,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the holder state along with the view. The next view creation then fills the notes
        // again from the summary, and the discount holder and total-due amount start empty.
        notesHolder.state.value = null
        discountHolder.reset()
        totalDueHolder.amount = null
    }

    private fun updateProductSection() {
        val products = viewModel.vatRates
        // A null list hides the summary without touching the adapter. An empty list also hides the
        // summary, after the adapter is cleared.
        if (products == null) {
            requireView().findViewById<View>(R.id.summaryContainer).hide()
            return
        }
        // Items are rebuilt from scratch on every call.
        productAdapter.clear()

        if (products.size > 0) {
            requireView().findViewById<View>(R.id.editProductButton).show()
            requireView().findViewById<View>(R.id.addProductButton).hide()
            requireView().findViewById<RecyclerView>(R.id.productRecyclerView).show()

            for (product in products) {
                // Each product is copied with the selected currency name for display.
                val item = InvoiceProductItem2(
                    product.copy(
                        currencyText = selectedCurrency?.name,
                    ),
                    false,
                    false,
                    true,
                )
                productAdapter.add(item)
            }
            requireView().findViewById<View>(R.id.summaryContainer).show()
        } else {
            requireView().findViewById<View>(R.id.summaryContainer).hide()
        }
    }

    private fun showOverrideDialog(s1: String, pair: TemplateWithPadType) {
        // Yes overwrites through confirmOverwriteTemplate; No only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.templates_are_your_sure_to_override)
            .setPositiveButton(R.string.lbl_yes) { di, _ ->
                confirmOverwriteTemplate(s1, pair)
                di.dismiss()
            }
            .setNegativeButton(R.string.lbl_no) { di, _ -> di.dismiss() }
            .create()
            .show()
    }

    /**
     * Adds one row per VAT rate in the discounted summary. Rates for which
     * isZeroVatMarginTaxRateItem is true are skipped, and rows follow the map's iteration order.
     */
    private fun buildVatRateRows(
        currency: InvoiceCurrency?,
        vatRates: Map<VatRateType, BigDecimal>,
    ): List<VatSummaryLine> {
        val currencyName = currency?.name
        // Uses the rate as stored, which may be null. In that case formatForeignAmount adds no
        // second amount.
        val rate = viewModel.detailsModel?.invoiceCurrencyExchangeRate
        val rows = mutableListOf<VatSummaryLine>()

        for ((vatRateType, amount) in vatRates) {
            if (vatRateType.isZeroVatMarginTaxRateItem()) {
                continue
            }

            rows.add(
                VatSummaryLine(
                    label = resources.getString(vatRateType.stringRes),
                    amount = amount.formatDecimal(currencyName),
                    secondAmount = formatForeignAmount(currency, amount, rate),
                )
            )
        }

        return rows
    }

    private fun updateSummaryRows(
        adapter: ItemAdapter<VatSummaryLine>,
        productList: List<ProductUiModel>?,
    ) {
        // Rebuilds all rows on every call.
        adapter.clearItems()

        val products = productList ?: emptyList()
        // Totals come from discounted prices, while the VAT-rate checks below use the raw product
        // list.
        val discountedSummary = DiscountCalculator.INSTANCE.summarizeVat(getDiscountedItems(productList))
        val total = discountedSummary.netSum
        val vatTotal = discountedSummary.vatSum

        viewModel.setOriginalAmountOnce(total)

        val currency = selectedCurrency
        // A missing rate becomes zero here, so formatForeignAmount still returns a value for any
        // non-HUF currency. Example: amount 500 with no rate shows a second amount of 0.
        val rate = viewModel.detailsModel?.invoiceCurrencyExchangeRate ?: BigDecimalUtils.getZero()
        val currencyName = currency?.name

        // netTotal starts as the discounted gross sum. When any product has a VAT rate, it becomes
        // that sum minus the raw products' gross prices. Example: 1270 minus 270 gives 1000, and
        // that row is added.
        summaryTotals.netTotal = discountedSummary.grossSum
        summaryTotals.netTotalHuf = convertAmount(discountedSummary.grossSum, currency, rate)

        if (VatRateCalculator.INSTANCE.hasAnyProductVatRate(products)) {
            val finalNetTotal = discountedSummary.grossSum.subtract(VatRateCalculator.INSTANCE.sumGrossPrices(products))
            summaryTotals.netTotal = finalNetTotal
            summaryTotals.netTotalHuf = convertAmount(finalNetTotal, currency, rate)

            adapter.addItem(
                VatSummaryLine(
                    label = getString(R.string.lbl_summary_final_net_sum),
                    amount = finalNetTotal.formatDecimal(currencyName),
                    secondAmount = formatForeignAmount(currency, finalNetTotal, rate),
                    amountDecimal = finalNetTotal,
                )
            )
        }

        // Per-rate rows from the raw products come before per-rate rows from the discounted
        // summary.
        adapter.addItems(buildVatRows(products, currency, rate))
        adapter.addItems(buildVatRateRows(currency, discountedSummary.vatByRate))

        // grossTotal takes the discounted netSum, which is also the value used as the total due.
        summaryTotals.grossTotal = total
        summaryTotals.grossTotalHuf = convertAmount(total, currency, rate)

        adapter.addItem(
            VatSummaryLine(
                label = getString(R.string.lbl_summary_final_vat_amount),
                amount = vatTotal.formatDecimal(currencyName),
                secondAmount = formatForeignAmount(currency, vatTotal, rate),
            )
        )

        // The final total row is added unless every product has a VAT rate. getSummaryLabel picks
        // its wording.
        if (!VatRateCalculator.INSTANCE.allProductsHaveVatRate(products)) {
            adapter.addItem(
                VatSummaryLine(
                    label = getSummaryLabel(products),
                    amount = total.formatDecimal(currencyName),
                    secondAmount = formatForeignAmount(currency, total, rate),
                )
            )
        }

        // The total-due screen reads these values; scale carries the exchange rate, or zero when
        // none is set.
        totalDueHolder.currency = currency
        totalDueHolder.scale = rate
        totalDueHolder.amount = total

        // Keeps any modified amount. The observer then drops it if the original changed.
        normalTotalDue.setValue(
            DueAmount(
                total,
                normalTotalDue.value?.modified,
            )
        )
    }

    private fun buildDiscount(): TemplateSettings? {
        // An amount and a type are required, but the base may stay null.
        if (discountAmount == null || discountType == null) {
            return null
        }
        return TemplateSettings(discountAmount!!, discountType!!, discountBase)
    }

    fun showDeprecatedVatError() {
        showAlertDialog(
            R.string.lbl_error,
            R.string.lbl_cart_contains_deprecated_vat_rate_error,
            R.string.ok,
        )
    }

    fun validateAndSave() {
        // Requires a valid name field and an invoice type. Without a type or name text, nothing
        // happens.
        val type = viewModel.detailsModel?.invoiceType
        val textFieldText = requireView().findViewById<TextField>(R.id.templateNameTextField).textFieldText
        if (!requireView().findViewById<TextField>(R.id.templateNameTextField).isValid()) {
            return
        }

        if (type != null && textFieldText != null) {
            // The name search runs first, and the branch is chosen inside its response. An
            // unchanged name leads to an overwrite after confirmation. A changed name that matches
            // an existing template is refused, and any other name is saved as a new template.
            viewModel.searchTemplates(textFieldText).observe(viewLifecycleOwner) { res ->
                handleResponse(res) { response: GetTemplateListResponse? ->
                    val templateList = response?.invoiceTemplates
                    if (!viewModel.isTemplateNameChanged(textFieldText)) {
                        selectedTemplate?.let { showOverrideDialog(it.first, it.second) }
                    } else if (hasTemplateWithName(templateList, textFieldText)) {
                        showNameInUseDialog()
                    } else {
                        saveTemplate(viewModel.generateTemplate(textFieldText, type))
                    }
                }
            }
        }
    }

    private fun updateNoteCards() {
        val notes = viewModel.summary?.notes
        // Only non-empty notes count toward hasAny, which chooses between the add and edit
        // buttons.
        val hasAny = notes != null && (
            notes.note1?.isNotEmpty() == true ||
            notes.note2?.isNotEmpty() == true ||
            notes.note3?.isNotEmpty() == true
        )

        // All three cards are hidden first, then each non-null note shows its card. An
        // empty-string note shows its card but does not count toward hasAny.
        requireView().findViewById<View>(R.id.noteOneCardView).hide()
        requireView().findViewById<View>(R.id.noteTwoCardView).hide()
        requireView().findViewById<View>(R.id.noteThreeCardView).hide()

        notes?.note1?.let {
            requireView().findViewById<TextView>(R.id.noteOneLabel).setText(it)
            requireView().findViewById<View>(R.id.noteOneCardView).show()
        }
        notes?.note2?.let {
            requireView().findViewById<TextView>(R.id.noteTwoLabel).setText(it)
            requireView().findViewById<View>(R.id.noteTwoCardView).show()
        }
        notes?.note3?.let {
            requireView().findViewById<TextView>(R.id.noteThreeLabel).setText(it)
            requireView().findViewById<View>(R.id.noteThreeCardView).show()
        }

        if (hasAny) {
            requireView().findViewById<View>(R.id.addInvoiceNotes).hide()
            requireView().findViewById<View>(R.id.editInvoiceNotes).show()
        } else {
            requireView().findViewById<View>(R.id.addInvoiceNotes).show()
            requireView().findViewById<View>(R.id.editInvoiceNotes).hide()
        }
    }

    /**
     * BigDecimal.equals also compares scale, so a rate of 1 is hidden but 1.00 is shown as "1.00".
     */
    private fun formatExchangeRate(exchangeRate: BigDecimal?): String? =
        if (exchangeRate == null || BigDecimal.ONE == exchangeRate) {
            null
        } else {
            exchangeRate.toString()
        }

    /**
     * Opens the discount screen. If any product already has its own discount, the user must first
     * approve clearing those discounts.
     */
    fun onSaveClicked() {
        val vatRates = viewModel.vatRates
        var hasDiscountedRate = false
        // Stops at the first product whose discountAmount is set.
        if (!vatRates.isNullOrEmpty()) {
            for (vatRate in vatRates) {
                if (vatRate.discountAmount != null) {
                    hasDiscountedRate = true
                    break
                }
            }
        }

        if (hasDiscountedRate) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.lbl_attention)
                .setMessage(R.string.lbl_add_invoice_discount_warrning_text)
                .setNegativeButton(R.string.lbl_cancel) { di, _ -> di.dismiss() }
                .setPositiveButton(R.string.lbl_approve) { di, _ ->
                    di.dismiss()
                    // Clears each product's discount type and reapplies its rules. The list and
                    // summary are refreshed before the discount screen opens with the cleared
                    // products. Cancel leaves everything unchanged and does not navigate.
                    viewModel.vatRates?.let { products ->
                        for (product in products) {
                            product.productPrices.discountType = null
                            product.productPrices.applyDiscountRules()
                        }
                    }
                    updateProductSection()
                    updateSummaryRows(summaryAdapter, viewModel.vatRates)
                    productAdapter.notifyAdapterDataSetChanged()
                    applyDiscountChanges()
                }
                .create()
                .show()
        } else {
            applyDiscountChanges()
        }
    }
}
