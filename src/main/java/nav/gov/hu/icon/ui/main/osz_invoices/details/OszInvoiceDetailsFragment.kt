/*
 * Shows the details of an online invoice as read-only fields, product lines, VAT summaries, notes
 * and data-exchange status, and shows a second invoice as well when both viewModel.invoice and
 * correctionInvoice are set. onViewCreated takes the invoice and invoice pad from the
 * activity-scoped InvoiceEditorViewModel and converts them into UI models that it stores back on
 * that view model. It then runs the bind methods, which read only those models and other view
 * model fields. The list adapters must be set up before the binders fill them; they are kept when
 * the fragment gets a new view and are cleared before each refill. Action choices travel through a
 * SelectionState in the shared DataHolderFactory registry: the Operations button stores the item's
 * actions there and opens the selector, and onActionSelected passes the chosen action to
 * OszInvoiceActionHandler.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.network.model.osz.invoices.aggregated.InvoiceAggregatedResponse
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.osz.invoices.response.NavValidationErrorCode
import nav.gov.hu.icon.network.model.osz.invoices.response.getActionable
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.ModifiedSummaryGeneratorInput
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.SummaryGeneratorInput
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.NoteField
import nav.gov.hu.icon.ui.widget.StatusField
import app.core.SelectionState
import app.core.ActionSelectorDirections
import app.core.ActionSheetItem
import app.core.AnnulmentStatusBinder
import app.core.BaseFragment
import app.core.BigDecimalUtils
import app.core.CartStatus
import app.core.CartStatusUtils
import app.core.DataHolderFactory
import app.core.InvoiceAction
import app.core.InvoiceEditorViewModel
import app.core.InvoiceLineMapper
import app.core.SummaryUiModelMapper
import app.core.normalizeCode
import app.core.InvoiceProductItem2
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import common.ItemAdapter as SummaryAdapter
import app.core.bindSummaryRow
import app.core.UnitObject
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ItemSpacingDecoration
import app.core.OszInvoiceActionHandler
import app.core.ProductUiModel
import app.core.ShareManager
import app.core.SummaryGeneratorFactory
import app.core.VatSummaryLine
import app.core.attachFastItemAdapter
import app.core.buildTagsText
import app.core.createFastItemAdapter
import app.core.copy
import util.formatDecimal
import util.formatMillis
import util.formatPercent
import app.core.hide
import app.core.navigateWithBundle
import app.core.navigateWithDirections
import app.core.setTextIfNotEmpty
import app.core.show
import app.core.showOrHide
import app.core.showSnackbar

/**
 * Every bind method looks up its views through requireView(), so it may run only while the
 * fragment has a view: from onViewCreated onward, or from click and observer callbacks tied to
 * that view.
 */
class OszInvoiceDetailsFragment : BaseFragment() {

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: InvoiceEditorViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(
            InvoiceEditorViewModel::class.java
        )
    }

    // The action holder is shared through the data holder registry, keyed by the selector id
    private val actionDataHolder: SelectionState by lazy {
        // The holder is created only on first access, so later users of the same key find this
        // instance. The same id is passed to showActionSelector in bindOperations.
        val key = R.id.osz_invoice_details_action_selector_id
        if (DataHolderFactory.holders[key] == null) {
            DataHolderFactory.holders[key] = SelectionState()
        }
        // The cast requires that this key only ever holds an SelectionState.
        DataHolderFactory.holders[key]!! as SelectionState
    }

    /**
     * These adapters are lateinit because the setup methods create them. They are then reused if
     * the fragment gets a new view.
     */
    private lateinit var productAdapter: FastItemAdapter<InvoiceProductItem2>
    private lateinit var vatRateAdapter: SummaryAdapter<VatSummaryLine>
    private lateinit var modifiedVatRateAdapter: SummaryAdapter<VatSummaryLine>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_osz_invoice_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A correction invoice alone is enough to show the screen. With neither invoice nothing is
        // bound, and the layout stays as inflated.
        val invoice = viewModel.invoice ?: viewModel.correctionInvoice ?: return
        // The pad comes from the view model or, failing that, from the aggregated response.
        // Without a pad the screen is also left unbound.
        val pad = viewModel.invoicePad?: viewModel.aggregatedResponse?.invoice?.invoicePad ?: return
        // Must run before bindAll, because every bind method reads the UI models this call stores
        // on the view model.
        updateViewModel(invoice , pad)
        // Passes the correction invoice. The original-invoice card appears only when
        // viewModel.invoice is also set.
        bindOriginalInvoiceSection(viewModel.correctionInvoice, viewModel.correctionInvoicePad)
        bindAll(viewModel.invoice ?: viewModel.correctionInvoice ?: return)

        // The Operations button uses the item currently selected in the view model, not the
        // invoice bound above.
        bindOperations(viewModel.selectedInvoice.value)
        bindShowPdf(viewModel.aggregatedResponse)
    }

    /**
     * Rebuilds the details, dates, partner, line item and summary models from the invoice
     * response, overwriting whatever the shared view model held before.
     */
    private fun updateViewModel(invoice: Invoice, pad: InvoicePad) {
        viewModel.detailsModel = DetailsUIModel.fromInvoiceResponse(invoice = invoice, invoicePad = pad)
        viewModel.datesModel = DatesUIModel.fromInvoice(invoice = invoice)
        viewModel.partnerModel = PartnerUIModel.fromInvoicesResponse(invoice = invoice)
        viewModel.itemList = InvoiceLineMapper.INSTANCE.invoiceLines(invoice)
        viewModel.summaryModel = SummaryUiModelMapper.INSTANCE.fromInvoice(invoice)
    }

    private fun bindDates() {
        viewModel.datesModel?.let { vm ->
            requireView().findViewById<NameValueField>(R.id.issueDateText)
                .text = vm.issueDate?.formatMillis()

            requireView().findViewById<NameValueField>(R.id.invoiceDeliveryDateText)
                .setNonBlankText(vm.deliveryDateInterval?.toDisplayStringOrNull())

            requireView().findViewById<NameValueField>(R.id.invoiceFulfillmentDateText)
                .text = vm.fulfillmentDate?.formatMillis()

            // The accounting delivery date is hidden when it is absent. The other dates stay
            // visible and simply get a null text.
            vm.accountingDeliveryDate?.let {
                requireView().findViewById<NameValueField>(R.id.invoiceAccountingDeliveryDateText)
                    .text = it.toLong().formatMillis()
            } ?: requireView().findViewById<View>(R.id.invoiceAccountingDeliveryDateText).hide()

            requireView().findViewById<NameValueField>(R.id.invoiceDueDateText)
                .text = vm.dueDate?.formatMillis()
        }
    }

    private fun bindInvoiceDetails() {
        viewModel.detailsModel?.let { vm ->
            requireView().findViewById<AccessibleTextView>(R.id.invoicePadText).setText(vm.invoicePadId?.second)
                requireView().findViewById<TextView>(R.id.invoiceTags).setTextIfNotEmpty(buildInvoiceTags(vm))

                // Shown only for an explicit true; null counts as false.
                requireView().findViewById<View>(R.id.modifyWithoutMaster)
                    .showOrHide(vm.modifyWithoutMaster == true)

                // takeIf { it } turns false into null, so both false and null reach hide().
                vm.periodicalSettlement?.takeIf { it }?.let {
                    requireView().findViewById<View>(R.id.periodicalSettlement).show()
                } ?: requireView().findViewById<View>(R.id.periodicalSettlement).hide()

                // A null parent number leaves the field as it is. An empty one goes through
                // showOrHide with false.
                vm.parentInvoiceNumber?.let { number ->
                    requireView().findViewById<NameValueField>(R.id.invoiceDetailsInvoiceNumber)
                        .showOrHide(number.isNotEmpty()) { text = number }
                }

                // compareTo ignores scale where equals does not, so a rate of 1.00 counts as 1 and
                // is hidden. A rate such as 385.5 is shown as its plain toString().
                vm.invoiceCurrencyExchangeRate?.takeIf { it.compareTo(BigDecimalUtils.getOne()) != 0 }?.let {
                    requireView().findViewById<NameValueField>(R.id.invoiceDetailsCurrencyRate)
                        .text = it.toString()
                } ?: requireView().findViewById<View>(R.id.invoiceDetailsCurrencyRate).hide()

                // Hidden both when the reference is null and when it is empty.
                vm.lastModificationReference?.takeIf { it.isNotEmpty() }?.let {
                    requireView().findViewById<NameValueField>(R.id.invoiceDetailsLastModificationReference)
                        .text = it
                } ?: requireView().findViewById<View>(R.id.invoiceDetailsLastModificationReference).hide()

                // The heading depends on the invoice category. The three prepayment variants share
                // one label, and any other category, null included, shows the generic invoice
                // label.
                requireView().findViewById<TextView>(R.id.invoiceText).setText(
                    getString(
                        when (vm.invoiceCategories) {
                            InvoiceOperation2.OFFLINE_CORRECTION -> R.string.lbl_invoice_categories_offline_correction
                            InvoiceOperation2.OFFLINE_STORNO -> R.string.lbl_invoice_categories_offline_storno
                            InvoiceOperation2.PREPAYMENT, InvoiceOperation2.PREPAYMENT_CORRECTED, InvoiceOperation2.PREPAYMENT_STORNOD -> R.string.lbl_invoice_categories_prepayment
                            InvoiceOperation2.STORNO -> R.string.lbl_osz_invoice_storno
                            InvoiceOperation2.CORRECTION -> R.string.lbl_modifying_invoice
                            else -> R.string.lbl_invoice
                        }
                    )
                )
        }
    }

    /**
     * The card is filled from the invoice passed in, which onViewCreated takes from
     * correctionInvoice. It is shown only if viewModel.invoice exists as well; otherwise both its
     * title and its card are hidden.
     */
    private fun bindOriginalInvoiceSection(invoice: Invoice?, pad: InvoicePad?) {
        if (viewModel.invoice != null && invoice != null) {
            requireView().findViewById<View>(R.id.invoiceOriginalInvoiceTextView).show()
            requireView().findViewById<View>(R.id.invoiceOriginalInvoiceCardView).show()
            // Builds fresh UI models here instead of using the view model's, because those
            // describe the invoice that bindAll binds.
            bindOriginalInvoice(
                DetailsUIModel.fromInvoiceResponse(invoice = invoice, invoicePad = pad), IssuerUIModel.fromInvoice(invoice = invoice)
            )
        } else {
            requireView().findViewById<View>(R.id.invoiceOriginalInvoiceTextView).hide()
            requireView().findViewById<View>(R.id.invoiceOriginalInvoiceCardView).hide()
        }
    }
    private fun bindOriginalInvoice(originalInvoiceDetails: DetailsUIModel, issuerUiModel: IssuerUIModel) {
        val invoiceCategories = originalInvoiceDetails.invoiceCategories
        // STANDARD gets its own label. Any other category uses its stringRes, and a null category
        // sets a null text.
        if (invoiceCategories == InvoiceOperation2.STANDARD) {
            requireView().findViewById<AccessibleTextView>(R.id.originalInvoiceText)
                .setText(getString(R.string.lbl_invoice_categories_create_standard))
        } else {
            requireView().findViewById<AccessibleTextView>(R.id.originalInvoiceText)
                .setText(originalInvoiceDetails.invoiceCategories?.let { getString(it.stringRes) })
        }
        requireView().findViewById<TextView>(R.id.originalInvoicePadText).setTextIfNotEmpty(
            originalInvoiceDetails.invoicePadId?.second
        )
        requireView().findViewById<TextView>(R.id.originalInvoiceTags).setTextIfNotEmpty(buildInvoiceTags(originalInvoiceDetails))

        requireView().findViewById<NameValueField>(R.id.originalInvoiceInvoiceNumber).text = originalInvoiceDetails.invoiceNumber

        requireView().findViewById<NameValueField>(R.id.originalInvoiceIssuerName).text = issuerUiModel.name

        requireView().findViewById<NameValueField>(R.id.originalInvoiceIssuerAddress).text = issuerUiModel.address?.fullAddress

        requireView().findViewById<NameValueField>(R.id.originalInvoiceIssuerVatNumber).text = issuerUiModel.vatNumber
    }

    private fun bindPartner() {
        viewModel.partnerModel?.let { vm ->
            requireView().findViewById<AccessibleTextView>(R.id.partnerNameText).setText(vm.partnerName)

            // A null partner code hides its field; the view lookups here are null-safe.
            vm.partnerCode?.let { requireView().findViewById<AccessibleTextView>(R.id.partnerCodeText)?.setText(it) }
                ?: requireView().findViewById<View>(R.id.partnerCodeText)?.hide()

            requireView().findViewById<AccessibleTextView>(R.id.partnerAddressText).setText(vm.getFullAddress())

            // With no partner type, the field keeps whatever text the layout gives it.
            vm.partnerType?.let { requireView().findViewById<AccessibleTextView>(R.id.invoicePartnerType).setText(it.stringRes) }

            // Each optional tax and bank field below is hidden only when its value is null. An
            // empty string still shows the field.
            vm.vatNumber?.let { requireView().findViewById<NameValueField>(R.id.invoicePartnerVatNumber).text = it }
                ?: requireView().findViewById<View>(R.id.invoicePartnerVatNumber).hide()

            vm.otherCountryVatNumber?.let {
                requireView().findViewById<NameValueField>(R.id.invoicePartnerForeignVatNumber).text = it
            } ?: requireView().findViewById<View>(R.id.invoicePartnerForeignVatNumber).hide()

            vm.thirdCountryVatNumber?.let { requireView().findViewById<NameValueField>(R.id.invoicePartnerThirdCountryVatNumber).text = it }
                ?: requireView().findViewById<View>(R.id.invoicePartnerThirdCountryVatNumber).hide()

            vm.bankAccountNumber?.let { requireView().findViewById<NameValueField>(R.id.invoicePartnerBankAccountNumber).text = it }
                ?: requireView().findViewById<View>(R.id.invoicePartnerBankAccountNumber).hide()

            // The IBAN passes through normalizeCode before display. The other values are shown
            // unchanged.
            vm.IBANNumber?.let { requireView().findViewById<NameValueField>(R.id.invoicePartnerIBANNumber).text = normalizeCode(it) }
                ?: requireView().findViewById<View>(R.id.invoicePartnerIBANNumber).hide()

            vm.SWIFTCode?.let { requireView().findViewById<NameValueField>(R.id.invoicePartnerSWIFTNumber).text = it }
                ?: requireView().findViewById<View>(R.id.invoicePartnerSWIFTNumber).hide()
        }
    }

    private fun bindProducts() {
        // Cleared first because the adapter outlives the view and would otherwise keep the
        // previous lines.
        productAdapter.clear()
        // With a current invoice, its lines are merged with viewModel.lineItems. Otherwise only
        // the view model's mapped lines are listed, with both flags false.
        if (viewModel.invoice != null) buildProductList() else appendProducts()
    }

    // Line items grouped by reference number, each group followed by the original invoice line it replaces
    private fun buildProductList() {
        // Works on copies of both lists, each item with its own copied productPrices, so marking
        // an item Saved and removing it from the pool do not touch the view model's lists.
        val invoiceModels = viewModel.itemList?.map { it.copy(productPrices = it.productPrices.copy()) }?.toMutableList() ?: mutableListOf()
        val lineItems = viewModel.lineItems.map { it.copy(productPrices = it.productPrices.copy()) }
        val groupedLineItems = lineItems.groupBy { it.refNumber }
        val combinedList = buildList {
            groupedLineItems.keys.forEach { refId ->
                val itemsForRef = groupedLineItems[refId].orEmpty()
                addAll(itemsForRef)
                // Only the first itemList entry with a matching refNumber is paired. It is then
                // removed, so it can be neither paired again nor appended a second time.
                val invoiceItem = invoiceModels.find { it.refNumber == refId }
                if (invoiceItem != null) {
                    add(invoiceItem.copy(cartStatus = CartStatus.Saved))
                    invoiceModels.remove(invoiceItem)
                }
            }
            // itemList entries whose refNumber matched no group come last, in their original
            // order.
            addAll(invoiceModels)
        }
        productAdapter.set(combinedList.map {
            // A line with a cart status is shown read-only.
            InvoiceProductItem2(it, false, !CartStatusUtils.isNullOrNone(it.cartStatus))
        })
    }

    private fun appendProducts() {
        // Used when there is no current invoice. Adds the view model's mapped lines in order,
        // without merging.
        viewModel.itemList?.forEach {
            productAdapter.add(InvoiceProductItem2(it, false, false))
        }
    }

    /**
     * Called with the correction invoice, which supplies the currency, exchange rate and discount
     * for both summaries.
     */
    private fun bindVatSummary(invoice: Invoice?) {
        // Both adapters are cleared because they outlive the view.
        vatRateAdapter.clearItems()
        modifiedVatRateAdapter.clearItems()
        // The currency code goes to InvoiceCurrency.valueOf, which throws IllegalArgumentException
        // for a code that is not an enum constant name. A null code falls back to HUF.
        val currency = invoice?.currency
        val hufName = InvoiceCurrency.HUF.name

        val vatLines = mutableListOf<VatSummaryLine>()
        var invoiceLines = listOf<ProductUiModel>()
        // The modified summary exists only when there is a current invoice. It compares
        // viewModel.lineItems with the lines mapped from that invoice.
        viewModel.invoice?.let { currentInvoice ->
            invoiceLines = InvoiceLineMapper.INSTANCE.invoiceLines(currentInvoice)
            val generator = SummaryGeneratorFactory(requireContext())
            vatLines.addAll(generator.generateSummary(
                ModifiedSummaryGeneratorInput(
                    currency = InvoiceCurrency.valueOf(currency ?: InvoiceCurrency.HUF.name),
                    exchangeRate = currentInvoice.exchangeRate,
                    vatExemptionReasons = viewModel.vatSubTotalMap,
                    originalProductUIModelList = viewModel.lineItems,
                    correctionProductUIModelList = invoiceLines,
                    originalInvoiceDiscount = invoice?.invoiceDiscount
                )
            ) { gross ->
                val adjustedGross = viewModel.adjustCorrectionGross(gross)
                // The generator passes a gross amount to this callback. The view model adjusts it
                // before it is shown in the invoice currency.
                requireView().findViewById<TextView>(R.id.modifiedInvoiceSummaryAmountValue).setText(
                    adjustedGross.formatDecimal(currency)
                )
                // For a non-HUF currency a second line shows the gross converted to HUF. For
                // example, a gross of 100 at a rate of 390 gives 39000, formatted as HUF. A
                // missing rate counts as 1.
                if (currency != InvoiceCurrency.HUF.name) {
                    requireView().findViewById<View>(R.id.modifiedInvoiceSummaryAmountHUFValue).show()
                    requireView().findViewById<TextView>(R.id.modifiedInvoiceSummaryAmountHUFValue).setText(
                        getString(
                            R.string.huf_value,
                            BigDecimalUtils.multiplyRounded(adjustedGross, currentInvoice.exchangeRate ?: BigDecimalUtils.getOne())?.let { hufAmount ->
                                hufAmount.formatDecimal(hufName)
                            }
                        )
                    )
                }
                // The callback has to return a value, so it returns the shared unit object.
                UnitObject.instance
            })
        }

        // The modified section is shown only when the generator produced lines. Without a current
        // invoice the list is empty, so the section stays hidden.
        if (vatLines.isNotEmpty()) {
            requireView().findViewById<View>(R.id.modifiedInvoiceSummaryText).show()
            requireView().findViewById<View>(R.id.modifiedInvoiceSummaryCardView).show()
            modifiedVatRateAdapter.addItems(vatLines)
        } else {
            requireView().findViewById<View>(R.id.modifiedInvoiceSummaryText).hide()
            requireView().findViewById<View>(R.id.modifiedInvoiceSummaryCardView).hide()
        }

        val originalVatLines = mutableListOf<VatSummaryLine>()
        val generator = SummaryGeneratorFactory(requireContext())
        // List minus drops every line equal to one in invoiceLines. For example, lineItems [A, B,
        // C] minus invoiceLines [B] leaves [A, C]. Without a current invoice invoiceLines is
        // empty, so all lineItems remain.
        val remainingLines = viewModel.lineItems - invoiceLines
        // If nothing remains, including when lineItems is empty, the summary falls back to the
        // lines mapped from the passed invoice.
        val linesForOriginal = if (remainingLines.isNotEmpty()) remainingLines else InvoiceLineMapper.INSTANCE.invoiceLines(invoice)

        originalVatLines.addAll(generator.generateSummary(
            SummaryGeneratorInput(
                currency = InvoiceCurrency.valueOf(currency ?: InvoiceCurrency.HUF.name),
                exchangeRate = invoice?.exchangeRate,
                vatExemptionReasons = viewModel.vatSubTotalMap,
                productUIModelList = linesForOriginal,
                invoiceDiscount = invoice?.invoiceDiscount
            )
        ) { gross ->
            val totalGross = viewModel.calculateTotalGross(gross)
            // calculateTotalGross turns the generator's gross into the displayed total. The total
            // is converted to HUF below in the same way as the modified total.
            requireView().findViewById<TextView>(R.id.invoiceSummaryAmountValue).setText(
                totalGross.formatDecimal(currency)
            )
            if (currency != InvoiceCurrency.HUF.name) {
                requireView().findViewById<View>(R.id.invoiceSummaryAmountHUFValue).show()
                requireView().findViewById<TextView>(R.id.invoiceSummaryAmountHUFValue).setText(
                    getString(
                        R.string.huf_value,
                        BigDecimalUtils.multiplyRounded(totalGross, invoice?.exchangeRate ?: BigDecimalUtils.getOne())?.let { hufAmount ->
                            hufAmount.formatDecimal(hufName)
                        }
                    )
                )
            }
            UnitObject.instance
        })
        vatRateAdapter.addItems(originalVatLines)
    }

    private fun buildValidationErrorText(list: List<NavValidationErrorCode?>): String {
        // Each non-null code becomes its own line prefixed by a dash, so two codes give two lines
        // joined by a newline. An empty or all-null list gives an empty string.
        return list.filterNotNull().joinToString("\n") {
            "-" + getString(it.stringRes)
        }
    }

    private fun buildInvoiceTags(model: DetailsUIModel): String {
        val context = requireContext()
        // Collects the type, payment method, language and currency. The pair-valued fields
        // contribute their first element, and null entries are passed on as they are.
        val tagKinds = arrayOf(
            model.invoiceType,
            model.invoicePaymentMethod?.first,
            model.invoiceLanguage?.first,
            model.invoiceCurrencies?.first
        )

        // A null result becomes an empty string.
        return buildTagsText(context, *tagKinds).orEmpty()
    }

    private fun bindDiscount(invoice: Invoice?) {
        // Hidden first, so it stays hidden unless a known discount type, and for SUM a known
        // basis, is found.
        requireView().findViewById<View>(R.id.discountContainer).hide()
        invoice?.invoiceDiscount?.let { discount ->
            when (discount.discountType?.let {
                DiscountCalculator.DiscountType.valueOf(it)
            }) {
                DiscountCalculator.DiscountType.PERCENT -> {
                    requireView().findViewById<TextView>(R.id.discountText)
                        .setText(getString(R.string.lbl_discount))
                    requireView().findViewById<TextView>(R.id.discountAmountText).setText(
                        discount.discountPercent?.let {
                            it.formatPercent()
                        })
                    requireView().findViewById<View>(R.id.discountContainer).show()
                }
                DiscountCalculator.DiscountType.SUM -> {
                    // A SUM discount also needs its basis. NET and GROSS change only the label,
                    // and the amount is formatted in the invoice currency.
                    when (discount.discountSumType?.let {
                        DiscountCalculator.SumBasis.valueOf(it)
                    }) {
                        DiscountCalculator.SumBasis.NET -> {
                            requireView().findViewById<TextView>(R.id.discountText)
                                .setText(getString(R.string.lbl_discount_net_amount))
                            requireView().findViewById<TextView>(R.id.discountAmountText).setText(
                                discount.discountSum?.let {
                                    it.formatDecimal(invoice.currency)
                                })
                            requireView().findViewById<View>(R.id.discountContainer).show()
                        }
                        DiscountCalculator.SumBasis.GROSS -> {
                            requireView().findViewById<TextView>(R.id.discountText)
                                .setText(getString(R.string.lbl_discount_gross_amount))
                            requireView().findViewById<TextView>(R.id.discountAmountText).setText(
                                discount.discountSum?.let {
                                    it.formatDecimal(invoice.currency)
                                })
                            requireView().findViewById<View>(R.id.discountContainer).show()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Each new view brings a new RecyclerView, so the decoration is added once per view. An
     * adapter kept from an earlier view is reattached instead of recreated.
     */
    private fun setupProductsRecycler() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.invoiceProductsRecyclerView)
        recycler.addItemDecoration(ItemSpacingDecoration())
        if (::productAdapter.isInitialized) {
            attachFastItemAdapter(productAdapter, recycler)
        } else {
            productAdapter = createFastItemAdapter(recycler)
        }
    }
    private fun setupVatRateRecycler() {
        // Created once per fragment instance and attached to whichever RecyclerView the current
        // view has.
        if (!::vatRateAdapter.isInitialized) vatRateAdapter = SummaryAdapter(R.layout.list_summary_item, ::bindSummaryRow)
        requireView().findViewById<RecyclerView>(R.id.invoiceSummaryAmountRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = vatRateAdapter
        }
    }

    private fun setupModifiedVatRateList() {
        if (!::modifiedVatRateAdapter.isInitialized) modifiedVatRateAdapter = SummaryAdapter(R.layout.list_summary_item, ::bindSummaryRow)
        requireView().findViewById<RecyclerView>(R.id.modifiedInvoiceSummaryAmountRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = modifiedVatRateAdapter
        }
    }

    /**
     * The adapters are set up first because bindProducts and bindVatSummary fill them and would
     * otherwise hit uninitialised lateinit properties.
     */
    private fun bindAll(invoice : Invoice?) {
        setupProductsRecycler()
        setupModifiedVatRateList()
        setupVatRateRecycler()


        bindInvoiceDetails()
        bindDates()
        bindPartner()
        bindProducts()

        bindNotes()
        // The VAT summary always takes the correction invoice. Data exchange and discount use the
        // invoice given to bindAll.
        bindVatSummary(viewModel.correctionInvoice)
        bindDataExchange(invoice)
        bindDiscount(invoice)
    }

    private fun bindShowPdf(response: InvoiceAggregatedResponse?) {
        // The source is chosen at click time. Without a current invoice the ids come from the
        // aggregated response; otherwise they come from the view model's invoice and pad.
        requireView().findViewById<MaterialButton>(R.id.invoiceShowPdf).setOnClickListener {
            if (viewModel.invoice == null) {
                openResponsePdf(response)
            } else {
                openInvoicePdf()
            }
        }
    }

    private fun openInvoicePdf() {
        val invoice = viewModel.invoice
        val pad = viewModel.invoicePad
        val invoiceId = invoice?.id
        val invoiceNumber = invoice?.invoiceNumber
        val padId = pad?.id

        // All three ids are needed. If any is missing, the user gets the network error snackbar
        // instead of navigation.
        if (invoiceId != null && invoiceNumber != null && padId != null) {
            navigateWithBundle(
                destinationId = R.id.showOszInvoicePdfFragment,
                bundle = bundleOf(
                    "pdfArguments" to PdfArguments(padId, invoiceId, invoiceNumber),
                    "pdfPreviewType" to viewModel.pdfPreviewType
                )
            )
        } else {
            this.showSnackbar(R.string.network_error)
        }
    }

    private fun openResponsePdf(response: InvoiceAggregatedResponse?) {
        val invoiceId = response?.invoice?.invoice?.id
        val invoiceNumber = response?.invoice?.invoice?.invoiceNumber

        // Once the invoice id is non-null, the pad id and invoice id are read through non-null
        // properties of the response.
        if (response != null && invoiceId != null && invoiceNumber != null) {
            navigateWithBundle(
                destinationId = R.id.showOszInvoicePdfFragment,
                bundle = bundleOf(
                    "pdfArguments" to PdfArguments(
                        invoicePadId = response.invoice.invoicePad.id,
                        invoiceId = response.invoice.invoice.id,
                        invoiceNumber = invoiceNumber
                    ),
                    "pdfPreviewType" to viewModel.pdfPreviewType
                )
            )
        } else {
            this.showSnackbar(R.string.network_error)
        }
    }

    private fun bindOperations(item: InvoicesItem?) {
        requireView().findViewById<MaterialButton>(R.id.invoiceOperations).setOnClickListener {
            // A click does nothing when there is no item or the item offers no actions. Otherwise
            // the actions and the item are stored in the shared holder, and the selector is opened
            // with the holder's key.
            item?.getActionable(false)?.getActions()?.let { itemActions ->
                actionDataHolder.selection = object : ActionSheetItem {
                    override fun getActions() = itemActions
                    override val relatedItem = item
                }
                navigateWithDirections(ActionSelectorDirections.showActionSelector(R.id.osz_invoice_details_action_selector_id))
            }
        }
        // Observing with viewLifecycleOwner ties the observer to this view, so a new view
        // registers a fresh one.
        actionDataHolder.events.observe(viewLifecycleOwner, ::onActionSelected)
    }
    private fun onActionSelected(action: InvoiceAction?) {
        // Reads back and casts the item that bindOperations stored. A new handler is built for
        // each action.
        val relatedItem = actionDataHolder.selection?.relatedItem as InvoicesItem
        OszInvoiceActionHandler(
            fragment = this,
            viewModel = viewModel,
            invoicesItem = relatedItem,
            shareManager = shareManager
        ).apply {
            when (action) {
                InvoiceAction.INVOICE_SEND -> {
                    val invoice = relatedItem.invoice
                    // Send options are offered only when the stored validation codes include an
                    // invalid reference or a modify-without-master mismatch. Missing extras or
                    // codes lead to the plain send dialog.
                    when {
                        invoice.extras?.navValidationErrorCodes?.let { codes ->
                            codes.contains(NavValidationErrorCode.INVALID_INVOICE_REFERENCE) ||
                                    codes.contains(NavValidationErrorCode.MODIFY_WITHOUT_MASTER_MISMATCH)
                        } == true -> {
                            showSendOptions(invoice)
                        }
                        else -> showSendDialog()
                    }
                }
                InvoiceAction.INVOICE_ANNULMENT -> showStornoDialog()
                InvoiceAction.INVOICE_TECH_ANNULMENT -> showTechnicalAnnulmentDialog()
                InvoiceAction.INVOICE_MODIFY -> startCorrection()
                // Both share sizes map to the same handler call, and so do both settlement
                // actions.
                InvoiceAction.INVOICE_SHARE_80MM -> {
                    requestPdf()
                }
                InvoiceAction.INVOICE_SHARE_A4 -> {
                    requestPdf()
                }
                InvoiceAction.INVOICE_SETTLEMENT -> {
                    toggleSettledState()
                }
                InvoiceAction.INVOICE_SETTLEMENT_CLEAR -> {
                    toggleSettledState()
                }
                else -> {}
            }
            // Clearing the event keeps a later observer from receiving the same action again. The
            // null set here reaches this method once more and matches no branch.
            if (action != null) {
                actionDataHolder.events.value = null
            }
        }
    }

    private fun bindDataExchange(invoice: Invoice?) {
        // With extras, the section title is shown. The status, the validation messages and the
        // technical annulment status each appear only when present.
        invoice?.extras?.let { extras ->
            requireView().findViewById<View>(R.id.invoiceDataExchangeTitleText).show()

            if (extras.aggregatedNavStatus == null) {
                requireView().findViewById<View>(R.id.dataExchangeStatusField).hide()
            } else {
                requireView().findViewById<View>(R.id.dataExchangeStatusField).show()
                // The !! cannot fail, since the null case is handled above.
                val navStatus = extras.aggregatedNavStatus!!
                requireView().findViewById<StatusField>(R.id.dataExchangeStatusField).setStatus(navStatus.stringRes, navStatus.colorRes, navStatus.drawableRes)
            }

            // An empty code list is treated like a missing one and hides the message.
            extras.navValidationErrorCodes?.takeIf { it.isNotEmpty() }?.let {
                requireView().findViewById<View>(R.id.dataExchangeMessageText).show()
                requireView().findViewById<TextView>(R.id.dataExchangeMessageText)
                    .setTextIfNotEmpty(buildValidationErrorText(it))
            } ?: requireView().findViewById<View>(R.id.dataExchangeMessageText).hide()

            extras.techAnnulmentVerificationStatus?.let {
                requireView().findViewById<View>(R.id.annulmentStatusField).show()
                AnnulmentStatusBinder.bindAnnulmentStatus(requireView().findViewById(R.id.annulmentStatusField), it)
            } ?: requireView().findViewById<View>(R.id.annulmentStatusField).hide()

        } ?: run {
            requireView().findViewById<View>(R.id.invoiceDataExchangeTitleText).hide()
            requireView().findViewById<View>(R.id.dataExchangeMessageText).hide()
            requireView().findViewById<View>(R.id.dataExchangeStatusField).hide()
        }
    }

    private fun bindNotes() {
        val notes = viewModel.summaryModel?.notes
        var hasNotes = false
        if (notes != null) {
            // Each note is bound in its own statement so that all three are processed. A combined
            // || expression would stop at the first present note and leave the rest unbound.
            val hasNoteOne = notes.note1.bindNote(R.id.noteOneCardView, R.id.noteOneLabel)
            val hasNoteTwo = notes.note2.bindNote(R.id.noteTwoCardView, R.id.noteTwoLabel)
            val hasNoteThree = notes.note3.bindNote(R.id.noteThreeCardView, R.id.noteThreeLabel)
            hasNotes = hasNoteOne || hasNoteTwo || hasNoteThree
        }

        // The heading appears when at least one note exists. With no notes model, all three cards
        // are left untouched and only the heading is hidden.
        requireView().findViewById<View>(R.id.invoiceNotesText).showOrHide(hasNotes)
    }

    /**
     * Shows the card and sets its text for any non-null note, empty ones included, and hides it
     * for null. The result tells bindNotes whether the note counts.
     */
    private fun String?.bindNote(cardResId: Int, labelResId: Int): Boolean {
        if (this == null) {
            requireView().findViewById<View>(cardResId).hide()
            return false
        }
        requireView().findViewById<View>(cardResId).show()
        requireView().findViewById<NoteField>(labelResId).text = this
        return true
    }
}
