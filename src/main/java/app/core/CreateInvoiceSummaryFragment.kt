package app.core

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ItemAdapter
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isVatExemption
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import app.core.CreateInvoiceSummaryDirections.Companion as Directions

/*
 * The parts of the invoice summary screen (CreateInvoiceSummaryFragment) that its class calls:
 * the lists, the discount, notes and total due of the steps' state, and the creation. The totals'
 * rows and the total due are built by InvoiceSummaryUtils, a correction's change by
 * InvoiceSummaryUpdater.
 */

/** A storno repeats its original's lines negated, so the partner and VAT checks are skipped. */
fun CreateInvoiceSummaryFragment.shouldSkipValidation(): Boolean = viewModel.currentState.isStorno

fun CreateInvoiceSummaryFragment.showInvalidPartnerDataDialog() =
    showAttentionDialog(R.string.lbl_summary_invalid_partner_data)

fun CreateInvoiceSummaryFragment.showProformaWarning() =
    showAttentionDialog(R.string.lbl_summary_proforma_has_child_invoices)

fun Boolean.toInt(): Int = if (this) 1 else 0

/** The due amount on screen follows the normal total due, or the correction's when one is set. */
fun CreateInvoiceSummaryFragment.initMediator() {
    // The mediator outlives the view: a view made again (back from the preview) adds them anew.
    dueMediator.removeSource(dueAmountLiveData)
    dueMediator.removeSource(correctionDueLiveData)
    dueMediator.addSource(dueAmountLiveData) { dueMediator.value = it }
    dueMediator.addSource(correctionDueLiveData) { dueMediator.value = it }
    dueMediator.observe(viewLifecycleOwner) { due ->
        val amount = when (due) {
            is DueAmount -> { viewModel.setNormalTotalDue(due); due.modified ?: due.original }
            is CorrectionDue -> { viewModel.setCorrectionTotalDue(due); due.modified ?: due.original }
            else -> null
        }
        requireView().findViewById<TextView>(R.id.invoiceSummaryAmountValue).text =
            amount?.let { NumberFormatUtils.formatAmount(it, getInvoiceCurrency()?.name) }
    }
}

/** One row a line or total: its label, its amount and, for another currency, the amount in HUF. */
fun bindSummaryRow(row: View, line: VatSummaryLine) {
    row.findViewById<TextView>(R.id.summaryTitle).text = line.label
    row.findViewById<TextView>(R.id.summaryValue).text = line.amount
    row.findViewById<TextView>(R.id.summaryHUFValue).text = line.secondAmount
}

fun CreateInvoiceSummaryFragment.setupAmountRecycler(products: RecyclerView) {
    productAdapter = ItemAdapter(R.layout.list_summary_item) { row, line ->
        val currency = getInvoiceCurrency()?.name
        bindSummaryRow(row, VatSummaryLine(line.productName.orEmpty(),
            NumberFormatUtils.formatAmount(line.productPrices.sumGrossPrice ?: BigDecimalUtils.getZero(), currency),
            "${line.quantity?.toPlainString().orEmpty()} × ${line.productPrices.netUnitPrice?.let { NumberFormatUtils.formatAmount(it, currency) }.orEmpty()}"))
    }
    products.layoutManager = LinearLayoutManager(context)
    products.adapter = productAdapter
    vatRateAdapter = ItemAdapter(R.layout.list_summary_item) { row, line ->
        bindSummaryRow(row, line)
        // A VAT-exempt rate's rows open the sheet of its exemption reason.
        row.setOnClickListener(line.vatExemption?.takeIf { it.vatRateType.isVatExemption() }
            ?.let { exemption -> View.OnClickListener { openVatExemption(exemption) } })
    }
    val card = InvoiceSummaryBinding.bind(requireView().findViewById(R.id.layoutInvoiceSummary)).view
    val totals = card.findViewById<RecyclerView>(R.id.invoiceSummaryAmountRecyclerView)
    totals.layoutManager = LinearLayoutManager(context)
    totals.adapter = vatRateAdapter
    // A correction's change to the stored invoice (InvoiceSummaryUpdater's rows).
    vatSummaryAdapter = ItemAdapter(R.layout.list_summary_item, ::bindSummaryRow)
    val changes = requireView().findViewById<RecyclerView>(R.id.modifiedInvoiceSummaryAmountRecyclerView)
    changes.layoutManager = LinearLayoutManager(context)
    changes.adapter = vatSummaryAdapter
}

/** The total due is changed only where the summary is editable (a correction). */
fun CreateInvoiceSummaryFragment.hideEditButtons() {
    if (!viewModel.isEditableState) requireView().findViewById<View>(R.id.invoiceSummaryEditButton).hide()
}

fun CreateInvoiceSummaryFragment.bindProducts() {
    productAdapter.clearItems()
    productAdapter.addItems(viewModel.filteredLines)
    updateSummaryVisibility()
}

fun CreateInvoiceSummaryFragment.refreshScreen() {
    requireView().findViewById<TextView>(R.id.summaryCaptionText).text = viewModel.partnerModel?.partnerName
    bindProducts()
    bindDiscountViews(viewModel.discount)
    bindNotes(viewModel.notesOrDefault)
}

/** The discount sheet starts from the invoice's discount. */
fun CreateInvoiceSummaryFragment.syncDiscountState() {
    discountHolder.settings = viewModel.discount
    discountHolder.products = viewModel.filteredLines
    discountHolder.currency = getInvoiceCurrency()?.name
}

fun CreateInvoiceSummaryFragment.bindDiscountViews(discount: TemplateSettings?) {
    val text = requireView().findViewById<TextView>(R.id.discountAmountText)
    text.text = discount?.discountValue?.let {
        if (discount.discountType == DiscountCalculator.DiscountType.PERCENT) "${it.toPlainString()}%"
        else NumberFormatUtils.formatAmount(it, getInvoiceCurrency()?.name)
    }
    requireView().findViewById<View>(R.id.discountAddButton).showOrHide(discount == null)
    requireView().findViewById<View>(R.id.discountEditButton).showOrHide(discount != null)
}

private fun CreateInvoiceSummaryFragment.bindNotes(notes: InvoiceNotes) {
    val text = listOfNotNull(notes.note1, notes.note2, notes.note3).joinToString("\n")
    requireView().findViewById<TextView>(R.id.invoiceNotesText).text = text
    requireView().findViewById<View>(R.id.addInvoiceNotes).showOrHide(text.isEmpty())
    requireView().findViewById<View>(R.id.editInvoiceNotes).showOrHide(text.isNotEmpty())
}

fun CreateInvoiceSummaryFragment.setupButtonClicks() {
    requireView().findViewById<View>(R.id.invoiceCreateButton).setOnClickListener { submitWithConfirmation() }
    requireView().findViewById<View>(R.id.invoiceReviewButton).setOnClickListener { withIssuer { navigateToInvoicePad() } }
    val toDiscount = View.OnClickListener {
        syncDiscountState()
        navigateWithDirections(Directions.toDiscountFragment(R.id.create_invoice_summary_fragment_discount_id))
    }
    requireView().findViewById<View>(R.id.discountAddButton).setOnClickListener(toDiscount)
    requireView().findViewById<View>(R.id.discountEditButton).setOnClickListener(toDiscount)
    val toNotes = View.OnClickListener {
        navigateWithDirections(Directions.toNotesFragment(R.id.create_invoice_summary_fragment_notes_id))
    }
    requireView().findViewById<View>(R.id.addInvoiceNotes).setOnClickListener(toNotes)
    requireView().findViewById<View>(R.id.editInvoiceNotes).setOnClickListener(toNotes)
}

/** The notes sheet's notes become the invoice's. */
fun CreateInvoiceSummaryFragment.observeNotes() {
    notesDataHolder.state.value = viewModel.notesOrDefault
    notesDataHolder.state.observe(viewLifecycleOwner) { notes ->
        viewModel.setNotes(notes)
        bindNotes(notes)
    }
}

/** The discount sheet's discount becomes the invoice's, and the totals follow it. */
fun CreateInvoiceSummaryFragment.observeDiscount() {
    discountHolder.onResult = {
        viewModel.setDiscount(discountHolder.settings)
        bindDiscountViews(discountHolder.settings)
        refreshSummaryContent()
    }
}

/** The total due sheet's amount is the invoice's total due (none keeps the computed one). */
fun CreateInvoiceSummaryFragment.observeDiscountAmount() {
    totalDueHolder.onApprove = { amount ->
        val due = dueAmountLiveData.value
        if (due != null) dueAmountLiveData.value = DueAmount(due.original, amount)
    }
}

/** The exemption sheet's reason goes to the invoice's VAT subtotal of that rate. */
fun CreateInvoiceSummaryFragment.observeVatExemptionReason(adapter: ItemAdapter<VatSummaryLine>) {
    vatSubTotalsHolder.onConfirm = { vatRate, reason ->
        if (vatRate != null) {
            val subTotals = viewModel.vatSubTotals.orEmpty().toMutableMap()
            subTotals[vatRate.name] = nav.gov.hu.icon.network.model.osz.create.VatSubTotalsItem(vatRate = vatRate.name, vatExemptionReason = reason)
            viewModel.setVatSubTotals(subTotals)
            if (adapter.itemCount > 0) refreshSummaryContent()
        }
    }
}

private fun CreateInvoiceSummaryFragment.openVatExemption(exemption: VatExemption2) {
    vatSubTotalsHolder.clicked = exemption
    navigateWithDirections(Directions.toVatExemptionBottomSheetFragment(R.id.create_invoice_summary_fragment_vat_sub_totals_id))
}

/** In an editable summary (a correction) the total due can be changed. */
fun CreateInvoiceSummaryFragment.bindClickListeners() {
    requireView().findViewById<View>(R.id.invoiceSummaryEditButton).setOnClickListener {
        navigateWithDirections(Directions.toTotalDueFragment(R.id.create_invoice_summary_fragment_total_due_id))
    }
}

/**
 * The totals of the countable lines after the invoice's discount (InvoiceSummaryUtils: the net
 * total of each VAT rate, the VAT of each rate, the VAT total, the gross total and the total due),
 * and in a correction its change to the stored invoice (InvoiceSummaryUpdater).
 */
fun CreateInvoiceSummaryFragment.refreshSummaryContent() {
    val lines = ProductDiscountCalculator().applyDiscountChange(
        VatSummaryBuilder(requireContext()).cleanProducts(viewModel.filteredLines), viewModel.discount)
    // A total due changed before (a template's, or on an earlier visit) stays changed.
    if (dueAmountLiveData.value == null) viewModel.summaryModel?.normalTotalDue?.let { dueAmountLiveData.value = it }
    requireView().findViewById<View>(R.id.layoutInvoiceSummaryModified).showOrHide(viewModel.isEditableState)
    val totals = InvoiceSummaryUtils.buildSummary(this, vatRateAdapter, lines)
    viewModel.setDiscountValues(totals)
    if (viewModel.isEditableState) {
        InvoiceSummaryUpdater.updateSummary(this, totals, viewModel.invoiceItem, viewModel.currentInvoice)
    }
    updateSummaryVisibility()
}

/** An amount of the invoice's currency in HUF: none for a HUF invoice or without a rate. */
fun CreateInvoiceSummaryFragment.multiplyByExchangeRate(amount: BigDecimal, exchangeRate: BigDecimal?): BigDecimal? =
    VatSummaryBuilder(requireContext()).calculateVatAmount(amount, exchangeRate, getInvoiceCurrency())

fun CreateInvoiceSummaryFragment.formatHufValue(amount: BigDecimal, exchangeRate: BigDecimal?): String? =
    VatSummaryBuilder(requireContext()).formatHufVatAmount(amount, exchangeRate, getInvoiceCurrency())

/**
 * The VAT of each rate (VatSummaryBuilder's rows); with the exemptions, an exempt rate's row is
 * followed by the row of its exemption reason.
 */
@JvmOverloads
fun CreateInvoiceSummaryFragment.buildVatSummaryItems(
    vatRates: Map<VatRateType, BigDecimal>,
    withExemptions: Boolean = false,
): List<VatSummaryLine> {
    val reasons = viewModel.vatSubTotals.orEmpty().mapValues { it.value.vatExemptionReason }
    val rows = VatSummaryBuilder(requireContext()).buildVatSummaries(vatRates, reasons,
        getInvoiceCurrency() ?: InvoiceCurrency.HUF, viewModel.detailsModel?.invoiceCurrencyExchangeRate)
    return rows.flatMap { row ->
        val exemption = row.vatExemption?.takeIf { withExemptions && it.vatRateType.isVatExemption() }
            ?: return@flatMap listOf(row)
        listOf(row, VatSummaryLine(getString(R.string.lbl_tax_exemption_reason), exemption.exemptionReason.orEmpty(),
            vatExemption = exemption))
    }
}

fun CreateInvoiceSummaryFragment.cleanUp() {
    listOf(R.id.create_invoice_summary_fragment_notes_id, R.id.create_invoice_summary_fragment_discount_id,
        R.id.create_invoice_summary_fragment_total_due_id, R.id.create_invoice_summary_fragment_vat_sub_totals_id)
        .forEach { DataHolderFactory.holders.remove(it) }
}

/**
 * The issuer goes into the state, read again (its profile may have changed since the details),
 * before the preview's or the creation's request is built from it.
 */
fun CreateInvoiceSummaryFragment.withIssuer(then: () -> Unit) {
    viewModel.fetchIssuer().observe(viewLifecycleOwner) { issuer ->
        handleNetworkResource(issuer) { response ->
            response?.let { viewModel.setIssuer(IssuerUIModel.fromIssuerResponse(it)) }
            then()
        }
    }
}

/**
 * With the issuer read again, the invoice is created on its pad (a storno or a correction as a new
 * child of its original), and the success screen opens.
 */
fun CreateInvoiceSummaryFragment.updateIssuerThenReload() {
    withIssuer {
        val padId = viewModel.detailsModel?.invoicePadId?.first.orEmpty()
        viewModel.createInvoice(padId, viewModel.buildCreateInvoiceRequest()).observe(viewLifecycleOwner) { res ->
            handleNetworkResource(res) { created -> onInvoiceCreated(created) }
        }
    }
}

private fun CreateInvoiceSummaryFragment.onInvoiceCreated(response: CreateInvoiceResponse?) {
    val invoice = response?.invoice?.invoice
    viewModel.setInvoiceId(invoice?.id)
    viewModel.setInvoiceNumber(invoice?.invoiceNumber)
    UserDataManager.incrementNumberOfCreatedInvoices()
    showSuccess()
}

private fun CreateInvoiceSummaryFragment.showSuccess() =
    navigateWithDirections(Directions.toSuccessfulInvoiceCreationFragment(viewModel.pdfPreviewType))

/** A summary line: its label, its amount and, in another currency, the amount in HUF. */
data class VatSummaryLine(
    val label: String,
    val amount: String,
    val secondAmount: String? = null,
    val amountDecimal: BigDecimal? = null,
    val secondAmountDecimal: BigDecimal? = null,
    val vatExemption: VatExemption2? = null,
)

/** A VAT-exempt rate of the invoice and the reason of its exemption. */
data class VatExemption2(
    val vatRateType: nav.gov.hu.icon.network.model.osz.products.response.VatRateType,
    val exemptionReason: String?,
)

/** The summary's totals in the invoice's currency and in HUF. */
data class InvoiceTotals(
    var netTotal: BigDecimal? = null,
    var netTotalHuf: BigDecimal? = null,
    var grossTotal: BigDecimal? = null,
    var grossTotalHuf: BigDecimal? = null,
    var vatAmounts: Map<nav.gov.hu.icon.network.model.osz.products.response.VatRateType, VatAmounts> = mutableMapOf(),
)

/** Asks which of the two discounts (the lines' or the invoice's) to drop. */
object DeleteDialogHelper {
    fun showDeleteConfirm(context: android.content.Context, deleteLineDiscounts: () -> Unit, deleteInvoiceDiscount: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_summary_line_and_invoice_discount)
            .setPositiveButton(R.string.lbl_summary_delete_line_discounts) { _, _ -> deleteLineDiscounts() }
            .setNegativeButton(R.string.lbl_summary_delete_invoice_discount) { _, _ -> deleteInvoiceDiscount() }
            .show()
    }
}
