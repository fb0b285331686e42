/*
 * Holds one shared, process-wide set of invoice editor data: a nullable UI model for each section,
 * the source invoice, the draft, the active step and the current mode. The mode methods only
 * replace invoiceMode. The loaders first call clearAll, which empties every model and sets the
 * mode to NONE, then set a mode, then fill models from an invoice, template, partner or product.
 * That order matters because invoiceKind and buildProducts read invoiceMode. Storno loading
 * negates the source amounts before the models are built from them.
 */
package app.core

import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isKahKamKar
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.products.ProductDiscountType
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

object CreateInvoiceState {

    /** The object itself, under the name its Java and Kotlin callers use. */
    @JvmField
    val instance: CreateInvoiceState = this

    /**
     * Every section model is nullable, and clearAll sets all of them back to null except details,
     * which it rebuilds.
     */
    var details: DetailsUIModel? = null
    var dates: DatesUIModel? = null
    var partner: PartnerUIModel? = null
    var counterparty: PartnerUIModel? = null
    /**
     * Written by populateModels, loadTemplate and loadProduct, and read by buildProductIndexMap to
     * number the rows.
     */
    var products: List<ProductUiModel>? = null
    var issuer: IssuerUIModel? = null
    var summary: SummaryUIModel? = null
    var sourceInvoice: InvoicesItem? = null
    var invoiceDraft: Invoice? = null
    var activeStep: InvoiceCurrency? = null
    var selectedProducts: List<ProductUiModel>? = null

    /**
     * The getter is renamed on the JVM because its default name, getInvoiceMode, would clash with
     * the explicit function of that name below.
     */
    @get:JvmName("invoiceMode")
    var invoiceMode: ViewState = InvoiceModes.NONE

    // The Java-style read that FragmentExtensionsKt uses.
    fun getInvoiceMode(): ViewState = invoiceMode

    /**
     * Only GeneratorOptions, which startTemplateMode sets, gives E_INVOICE; NONE, Correction,
     * TemplateMode and every other mode give PAPER_INVOICE.
     */
    val invoiceKind: InvoiceForm
        get() = if (invoiceMode is GeneratorOptions) InvoiceForm.E_INVOICE else InvoiceForm.PAPER_INVOICE

    /**
     * Rows are grouped by refNumber (a null refNumber is one key). A line expression row is always
     * Flagged(true); any other row is Flagged(true) only when no other row shares its refNumber.
     * For example, rows A(ref 1), B(ref 1) and C(ref 2) give A and B Flagged(false) and C
     * Flagged(true).
     */
    fun groupProductFlags(rows: List<ProductUiModel>): List<ProductUiModel> {
        val grouped = rows.groupBy { it.refNumber }
        return rows.map { row ->
            if (row.isLineExpressionIndicator) row.copy(cartStatus = CartStatus.Flagged(true))
            else grouped[row.refNumber]?.let { siblings ->
                row.copy(cartStatus = CartStatus.Flagged(siblings.size < 2))
            } ?: row.copy(cartStatus = CartStatus.Flagged(true))
        }
    }

    /**
     * Sets advanceIndicator to true only for a KahKamKar VAT rate on a row that is not a line
     * expression; otherwise it keeps the existing value. The cart status is reset to Neutral in
     * every case.
     */
    fun applyKahKamKarFlag(product: ProductUiModel): ProductUiModel =
        product.copy(
            advanceIndicator = if (product.vatRate.isKahKamKar() && !product.isLineExpressionIndicator) true else product.advanceIndicator,
            cartStatus = CartStatus.Neutral,
        )

    // Mode transitions ----------------------------------------------------

    fun selectPaperMode() { invoiceMode = Correction() }

    /**
     * Nothing is cleared here, so issuer, counterparty and the draft keep their values; only the
     * models that loadTemplate writes are replaced.
     */
    fun startFromTemplate(template: TemplateWithPadType? = null) {
        invoiceMode = TemplateMode()
        loadTemplate(template)
    }

    /** A new invoice, or with isTemplateMode a new template: the state starts empty in that mode. */
    fun startInvoice(isTemplateMode: Boolean) = if (isTemplateMode) startTemplateMode() else reset()

    /**
     * The editing flag lives in the mode object, so any later mode change discards it.
     */
    fun setModeEnabled(enabled: Boolean) = invoiceMode.setEditing(enabled)

    fun reset() { clearAll(); invoiceMode = InvoiceModes.NONE }

    fun startPartnerMode() { invoiceMode = FromPartner() }

    fun startProductMode() { invoiceMode = FromProductState() }

    fun onToggle(enabled: Boolean) {
        // Intentionally does nothing.
    }

    fun startStornoMode() { invoiceMode = StornoMode() }

    fun startTemplateMode(template: TemplateWithPadType? = null, proforma: Boolean = false) {
        // Must run before the mode is set, because clearAll resets the mode to NONE.
        clearAll()
        // With this mode set, invoiceKind is E_INVOICE, so a null template gives details of that
        // type.
        invoiceMode = GeneratorOptions(proforma = proforma)
        loadTemplate(template)
    }

    fun clearAll() {
        invoiceMode = InvoiceModes.NONE
        // The mode is NONE here, so this details type is always PAPER_INVOICE.
        details = DetailsUIModel(invoiceType = invoiceKind)
        // The counterparty is cleared along with the partner, so a new load never carries over
        // either side.
        dates = null; partner = null; counterparty = null; products = null
        issuer = null; summary = null
        invoiceDraft = null; sourceInvoice = null
        selectedProducts = null; activeStep = null
    }

    // Convenience factories / loaders -------------------------------------

    fun resetForNewInvoice() { clearAll(); startFromTemplate(null) }

    fun loadFromInvoice(source: InvoicesItem) {
        // The mode is set before populateModels because buildProducts decides on grouping and
        // scaling from invoiceMode.
        clearAll(); selectPaperMode(); sourceInvoice = source; populateModels(source)
    }

    fun loadPartner(partnerModel: PartnerUIModel) {
        // Only the partner is filled; details stay PAPER_INVOICE, as clearAll left them, and the
        // other models stay null.
        clearAll(); startPartnerMode(); partner = partnerModel
    }

    fun loadProduct(product: ProductUiModel) {
        clearAll(); startProductMode()
        // The single row passes through applyKahKamKarFlag, so it enters the list with a Neutral
        // cart status.
        products = listOf(applyKahKamKarFlag(product))
    }

    /**
     * Overwrites six models from the invoice without clearing the mode, draft, counterparty or
     * selection, so callers clear state first.
     */
    fun populateModels(source: InvoicesItem) {
        details  = DetailsUiMapper.fromInvoicesItem(source)
        dates    = DatesUiMapper.instance.fromInvoicesItem(source)
        partner  = PartnerUiMapper.fromInvoicesItem(source)
        issuer   = IssuerMapper2.INSTANCE.map(source)
        // A mutable copy is stored, although the field is typed as a read-only List.
        products = buildProducts(source).toMutableList()
        summary  = SummaryUiModelMapper.INSTANCE.fromInvoice(source.invoice)
    }

    fun loadTemplate(template: TemplateWithPadType?) {
        if (template != null) {
            details  = DetailsUiMapper.fromTemplate(template)
            dates    = DatesUiMapper.instance.fromTemplate(template)
            partner  = PartnerUiMapper.fromTemplate(template)
            products = InvoiceLineMapper.INSTANCE.templateLines(template)
            summary  = SummaryUiModelMapper.INSTANCE.fromTemplate(template)
        } else {
            // Reads invoiceKind when the call runs, so the details type depends on the mode the
            // caller set just before.
            details = DetailsUIModel(invoiceType = invoiceKind)
            dates = null; partner = null; products = null
            summary = SummaryUIModel()
        }

        // The discount is recomputed only when there are product rows and the summary has a
        // discount: applyDiscountOf runs on the rows, summarizeVat runs on its result, and that
        // result is written into the existing summary object.
        products?.takeIf { it.isNotEmpty() }?.let { productRows ->
            summary?.takeIf { it.discount != null }?.let { uiModel ->
                uiModel.discountValues = DiscountCalculator.INSTANCE
                    .summarizeVat(DiscountCalculator.INSTANCE
                        .applyDiscountOf(productRows, uiModel.discount!!))
            }
        }
    }

    fun buildProducts(source: InvoicesItem): List<ProductUiModel> {
        val rows = InvoiceLineMapper.INSTANCE.invoicesItemLines(source)
        // Grouping runs when the mode reports isCorrectionOrStorno, and scaling also runs when it
        // reports isStorno.
        val grouped = if (invoiceMode.isCorrectionOrStorno)
            groupProductFlags(rows) else rows
        return if (invoiceMode.isStorno)
            applyVatScaling(grouped) else grouped
    }

    // Storno ---------------------------------------------------------------

    fun loadCorrection(source: InvoicesItem) {
        // The negated copy replaces sourceInvoice, so every model, including the summary, is built
        // from the negated amounts.
        clearAll(); startStornoMode()
        sourceInvoice = scaleItemAmounts(source)
        populateModels(sourceInvoice!!)
    }

    /**
     * Helper for scaling amounts of a single Invoice (not wrapped).
     */
    fun scaleInvoiceAmounts(
        invoice: nav.gov.hu.icon.network.model.osz.invoices.response.Invoice
    ): nav.gov.hu.icon.network.model.osz.invoices.response.Invoice {

        // Scale InvoiceDiscount
        val discount = invoice.invoiceDiscount?.let { disc ->
            disc.copy(
                discountSum = disc.discountSum?.multiply(BigDecimalUtils.getMinusOne())
            )
        }

        // Scale amounts
        val newTotalDue = invoice.totalDue?.multiply(BigDecimalUtils.getMinusOne())
        // Each amount is multiplied by minus one and a null amount stays null, so a totalDue of
        // 1000 becomes -1000.
        val newHufTotalDue = invoice.hufTotalDue?.multiply(BigDecimalUtils.getMinusOne())

        // Return the scaled Invoice copy
        return invoice.copy(
            invoiceDiscount = discount,
            hufTotalDue = newHufTotalDue,
            totalDue = newTotalDue
        )
    }

    /**
     * Scales this invoice and, recursively, every related invoice at any depth; null
     * relatedInvoices stay null.
     */
    fun scaleItemAmounts(source: InvoicesItem): InvoicesItem =
        source.copy(
            invoice = scaleInvoiceAmounts(source.invoice),
            relatedInvoices = source.relatedInvoices?.map { ri -> scaleItemAmounts(ri) }
        )

    /**
     * Maps each cartId to the row's position counted from one, as a string. Rows without a cartId
     * are skipped but still count. For [a("x"), b(null), c("y")] the result is x to 1 and y to 3.
     * indexOf returns the first equal row, so equal rows share a number, and a repeated cartId
     * keeps the last row's number.
     */
    fun buildProductIndexMap(): Map<String, String> =
        buildMap {
            products?.forEach { product ->
                val id = product.cartId
                if (id != null) {
                    val currentProducts = products
                    if (currentProducts != null && currentProducts.contains(product)) {
                        this[id] = (currentProducts.indexOf(product) + 1).toString()
                    }
                }
            }
        }

    fun applyVatScaling(products: List<ProductUiModel>): List<ProductUiModel> =
        products.map { line ->
            if (line.isLineExpressionIndicator) {
                // Only the quantity of a line expression row is negated; its price and discount
                // are kept.
                line.copy(quantity = line.quantity?.multiply(BigDecimalUtils.getMinusOne()))
            }
            else when {
                (line.vatRate.isKAUI()) -> {
                    // KAUI rows have their tax base and remuneration negated and keep their price.
                    line.copy(
                        kauiTaxBase = line.kauiTaxBase?.multiply(BigDecimalUtils.getMinusOne()),
                        kauiRemuneration = line.kauiRemuneration?.multiply(BigDecimalUtils.getMinusOne())
                    )
                }
                else -> {
                    // Other rows have their price negated. The discount amount is negated only for
                    // the SUM discount type, so a sum discount of 50 becomes -50, and any other
                    // type is left unchanged.
                    line.copy(
                        price = line.price?.multiply(BigDecimalUtils.getMinusOne()),
                        discountAmount = if (line.discountSumType?.first == ProductDiscountType.SUM)
                            line.discountAmount?.multiply(BigDecimalUtils.getMinusOne())
                        else line.discountAmount
                    )
                }
            }
        }
}
