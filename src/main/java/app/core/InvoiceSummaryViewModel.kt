package app.core

import android.util.Log
import app.core.InvoiceOperationKt.isCorrection
import app.core.InvoiceOperationKt.isCorrectionOrOfflineCorrection
import app.core.InvoiceOperationKt.isCorrectionOrStorno
import javax.inject.Inject
import androidx.lifecycle.LiveData
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest
import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.network.model.osz.create.VatSubTotalsItem
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse
import nav.gov.hu.icon.network.model.osz.create.response.UserCheckErrorType
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoices.request.FilterParams
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest
import nav.gov.hu.icon.network.model.osz.invoices.request.PaginationParams
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.network.model.osz.nav.InvoiceExistenceResponse
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isFreeTransactionVatRate
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceType2
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

/**
 * ViewModel for the Invoice Summary screen.
 *
 * This ViewModel handles:
 * - Invoice summary data display (totals, VAT subtotals, discounts)
 * - Invoice creation and invoice existence checks
 * - Child invoice fetching
 * - VAT group validation and calculations
 */
class InvoiceSummaryViewModel @Inject constructor(
    private val invoiceRepository: InvoiceService
) : BaseViewModel() {

    // -------------------------------------------------------------------------
//  INTERNAL STATE
// -------------------------------------------------------------------------

    /**
     * PDF preview type for the current invoice.
     * Changed when the user picks another PDF type.
     */
    var pdfPreviewType: PdfPreviewType = resolvePdfPreviewType()
    var cachedNormalTotalDue: DueAmount? = null
    var totalGross: BigDecimal? = null
    var totalNet: BigDecimal? = null
    var pendingAction: InvoiceIdPair? = null
    /**
     * Declared before init so that the value assigned there is not reset by this property's own
     * initializer. Outside code can read it but only this class writes it.
     */
    var invoiceTotalDue: BigDecimal? = null
        private set

    /**
     * The same map is handed to both setters, so the working and original VAT subtotals start with
     * the same rate keys and exemption reasons. With no summary model, both setters do nothing.
     */
    init {
        if (isNormalOrProforma || isProformaState) {
            val vatSubTotalsMap = buildVatSubTotalsMap()
            setVatSubTotals(vatSubTotalsMap)
            setOriginalVatSubTotals(vatSubTotalsMap)
        }

        // Determine the invoice total due based on the current mode
        val total = when (currentState) {
            is DraftState -> currentInvoice?.totalDue
            else -> invoiceItem?.invoice?.totalDue
        }

        // Draft mode takes the total from the in-progress draft. Every other mode takes it from
        // the loaded invoice item, so it stays null when that item or its invoice is absent.
        invoiceTotalDue = total
    }

    /**
     * These getters have no backing fields and read CreateInvoiceState.instance on every access,
     * so they are usable from init and follow later changes to the shared state.
     */
    val invoiceItem: InvoicesItem?
        get() = CreateInvoiceState.instance.sourceInvoice

    val invoiceLines: List<ProductUiModel>?
        get() = CreateInvoiceState.instance.products

    val summaryModel: SummaryUIModel?
        get() = CreateInvoiceState.instance.summary

    val discountValues: InvoiceTemplateState?
        get() = summaryModel?.discountValues

    val vatSubTotals: Map<String, VatSubTotalsItem>?
        get() = summaryModel?.vatSubTotals

    val originalVatSubTotals: Map<String, VatSubTotalsItem>?
        get() = summaryModel?.originalVatSubTotals

    val discount: TemplateSettings?
        get() = summaryModel?.discount

    val datesModel: DatesUIModel?
        get() = CreateInvoiceState.instance.dates

    val detailsModel: DetailsUIModel?
        get() = CreateInvoiceState.instance.details

    val issuerModel: IssuerUIModel?
        get() = CreateInvoiceState.instance.issuer

    val partnerModel: PartnerUIModel?
        get() = CreateInvoiceState.instance.partner

    val currentInvoice: Invoice?
        get() = CreateInvoiceState.instance.invoiceDraft

    val vatRateTypes: List<VatRateType>
        get() {
            // Missing lines give an empty list. With a discount set, every line counts. Otherwise
            // only countable lines count. Lines without a VAT rate type are dropped in both cases.
            val lines = invoiceLines ?: return emptyList()

            return if (discount != null) {
                /** Discount flow: every line
                 */
                lines.map { it.productPrices.vatRateType }
            } else {
                /** Standard flow: only countable items
                 */
                lines
                    .filter { CartStatusUtils.isCountable(it.cartStatus) }
                    .map { it.productPrices.vatRateType }
            }
                .filterNotNull()
        }

    /**
     * Never null: missing lines give an empty list. Each access builds a new list, so changes made
     * to it are not kept.
     */
    val filteredLines: List<ProductUiModel>
        get() = invoiceLines
            ?.filter { CartStatusUtils.isCountable(it.cartStatus) }
            ?.toMutableList()
            ?: mutableListOf()

    /**
     * Duplicates are removed only among the line rates, which come first. A rate that is both on a
     * Normal line and in the original subtotals appears twice in the result.
     */
    val vatRateKeys: List<String>
        get() {
            // Keys from current invoice product lines
            val invoiceRates = invoiceLines
                ?.filter { it.cartStatus == CartStatus.Neutral }
                ?.map { it.vatRate.toString() }
                ?.distinct()
                ?: emptyList()

            // Keys from original VAT subtotals
            val originalRates = originalVatSubTotals
                ?.map { it.key }
                ?: emptyList()

            // Merge both lists
            return invoiceRates + originalRates
        }

    val notesOrDefault: InvoiceNotes
        get() = summaryModel?.notes
            ?: InvoiceNotes()

    /**
     * Gets the exemption reason text for a specific VAT rate.
     * This looks up the text from the original VAT subtotals of the summary model.
     *
     * @param vatRate The VAT rate key
     * @return The exemption text, or null if not found
     */

    fun getOriginalVatExemptionReason(vatRate: String): String? {
        return originalVatSubTotals?.get(vatRate)?.vatExemptionReason
    }


    /**
     * Only Correction, ProformaState and DraftState have a source; any other state gives an empty
     * map. Null items and items without a vatRate are skipped. For a repeated rate, the last
     * item's exemption reason wins. Only the rate and the exemption reason are copied into new
     * items.
     */
    fun buildVatSubTotalsMap(): MutableMap<String, VatSubTotalsItem> {
        val map = mutableMapOf<String, VatSubTotalsItem>()
        val sourceList = when (currentState) {
            is Correction, is ProformaState ->
                invoiceItem?.invoice?.vatSubTotals
            is DraftState ->
                currentInvoice?.vatSubTotals
            else ->
                null
        }
        sourceList?.forEach { item ->
            item?.vatRate?.let { rate ->
                map[rate] = VatSubTotalsItem(
                    vatRate = rate,
                    vatExemptionReason = item.vatExemptionReason
                )
            }
        }

        return map
    }

    val isNormalOrProforma: Boolean
        get() = isCorrectionOrOfflineCorrection(CreateInvoiceState.instance.invoiceMode)

    /**
     * Check if current mode is CorrectionState or ProformaState
     */
    val isModifiableState: Boolean
        get() = currentState is Correction || currentState is ProformaState
    val isStoredInvoice: Boolean
        get() = isCorrection(CreateInvoiceState.instance.invoiceMode)

    /**
     * Writes go straight to the shared CreateInvoiceState, so every reader of invoiceMode sees the
     * new state.
     */
    var currentState: ViewState
        get() = CreateInvoiceState.instance.invoiceMode
        set(value) {
            CreateInvoiceState.instance.invoiceMode = value
        }

    /**
     * Determines if certain fields are editable based on the current invoice mode.
     */
    val isEditableState: Boolean
        get() = isCorrectionOrOfflineCorrection(CreateInvoiceState.instance.invoiceMode)

    /**
     * Checks whether all VAT number fields (domestic, other country, third country)
     * of the two partner models match.
     */
    fun hasVatNumberChanged(from: PartnerUIModel, to: PartnerUIModel): Boolean =
        from.vatNumber == to.vatNumber &&
                from.otherCountryVatNumber == to.otherCountryVatNumber &&
                from.thirdCountryVatNumber == to.thirdCountryVatNumber

    /**
     * Returns true if either the VAT split is valid
     * or any product has a free transaction VAT rate.
     */
    val isVatSplitOrFree: Boolean
        get() = isVatSplitValid || hasOnlyFreeVatRates()

    val isSummaryEditable: Boolean
        get() = currentState is ProformaState
                || currentState is Correction
                || currentState is DraftState
                || isCorrectionAllowed

    // -------------------------------------------------------------------------
//  UI ACTION HANDLING
// -------------------------------------------------------------------------
    fun onUiEvent(event: DiscountChange) {

    }

    /** The stored invoice's discount on its lines, which InvoiceSummaryUpdater sets in a correction. */
    var discountChange: DiscountChange? = null

    /** The summary has one form, whose VAT rows lead to their exemption reasons. */
    fun isCompactSummary(): Boolean = false

    /**
     * Checks if the current state is a special one.
     * Special states include: SpecialState, FromProductState, FromPartner.
     */
    fun isSpecialState(): Boolean {
        // Reads the shared state once, so all three checks test the same value.
        val currentState = currentState
        return currentState is SpecialState ||
                currentState is FromProductState ||
                currentState is FromPartner
    }

    /**
     * Checks if the invoice category is OFFLINE_CORRECTION.
     */
    val isOfflineCorrection: Boolean
        get() = detailsModel?.invoiceCategories == InvoiceCategory2.OFFLINE_CORRECTION

    /**
     * Checks if the invoice category is OFFLINE_CORRECTION and the current state
     * is a correction or storno state.
     */
    val isOfflineCorrectionInState: Boolean
        get() = isOfflineCorrection && isCorrectionOrStorno(currentState)

    /**
     * Whether correction is allowed for the current invoice.
     */
    val isCorrectionAllowed: Boolean
        get() = (isOfflineCorrection && currentState !is DraftState) || isOfflineStorno

    /**
     * Checks if the invoice category is OFFLINE_STORNO.
     */
    val isOfflineStorno: Boolean
        get() = detailsModel?.invoiceCategories == InvoiceCategory2.OFFLINE_STORNO

    /**
     * Checks if any product line has a custom discount applied.
     * Returns true if at least one line has a non-null discountAmount.
     */
    fun hasLineDiscount(): Boolean {
        return invoiceLines?.any { it.copy().discountAmount != null } ?: false
    }

    /**
     * Checks if current state is ProformaState.
     */
    val isProformaState: Boolean
        get() = CreateInvoiceState.instance.invoiceMode is ProformaState

    /**
     * Whether the invoice can be submitted/saved.
     */
    val canSubmitInvoice: Boolean
        get() = isCorrectionOrOfflineCorrection(currentState) && validateVatGroups()

    /**
     * Parses user check error types from an error object.
     * Note: Returns only first error since method returns UserCheckErrorType (not list).
     */
    fun parseUserCheckError(error: Any?): UserCheckErrorType? = try {
        (error as? List<*>)
            ?.filterIsInstance<Map<*, *>>()
            ?.firstOrNull()
            ?.get("error")
            ?.let { it as? String }
            ?.let { errorString ->
                try {
                    // An unknown name makes valueOf throw, and that is turned into null here. Only
                    // the "error" entry of the first map in the list is read.
                    UserCheckErrorType.valueOf(errorString)
                } catch (_: Exception) {
                    null
                }
            }
    } catch (e: Exception) {
        // Any other failure is logged and gives null, so callers never receive an exception.
        Log.e(TAG, e.message, e)
        null
    }

    /**
     * Validates that each cart group has a total quantity of zero.
     */
    fun validateVatGroups(): Boolean {
        val lines = invoiceLines ?: emptyList()
        // Group by cartId
        val groupedItems = lines.groupBy { it.cartId }

        // With no lines there are no groups, and all() over no groups is true, so an empty cart
        // passes.
        return groupedItems.values.all { group ->
            group.isGroupTotalZero()
        }
    }

    /**
     * Checks whether any product line has a free transaction VAT rate.
     */
    fun hasOnlyFreeVatRates(): Boolean {
        val lines = invoiceLines
        // No lines gives false. Otherwise a single line with a free-transaction rate is enough.
        if (lines.isNullOrEmpty()) return false

        // Check if any item has free transaction VAT rate
        return lines.any {
            it.vatRate.isFreeTransactionVatRate()
        }
    }


    // Helper extension to check if the total of a group is zero
    fun List<ProductUiModel>.isGroupTotalZero(): Boolean {
        // Storno lines count negatively, so a group passes when they cancel the rest. For example,
        // 3 + 2 with a storno of 5 sums to 0. A null quantity counts as zero.
        val groupTotal = this.fold(BigDecimal.ZERO) { acc, line ->
            val quantity = line.quantity ?: BigDecimalUtils.getZero()
            val adjusted = if (line.isStornoItem) quantity.negate() else quantity
            acc + adjusted
        }
        // The sum goes through roundToCents before the test, so only the rounded value has to be
        // zero.
        return BigDecimalUtils.isZero(MoneyUtils.roundToCents(groupTotal))
    }

    /**
     * Clears the discount amount and VAT rate type of every product line
     * and resets its prices.
     */
    fun clearLineItems() {
        // Changes the line objects held in the shared state in place; the list itself is not
        // replaced.
        invoiceLines?.forEach {
            it.discountAmount = null
            it.productPrices.vatRateType = null
            it.productPrices.recalculate()
        }
    }

    /**
     * Checks if the partner data has changed compared to its original state.
     * Only checks if in correction mode or OFFLINE_CORRECTION category.
     */
    fun hasPartnerChanged(): Boolean {
        // With no partner model, or no original to compare against, no change is reported.
        val current = partnerModel ?: return false
        // Only check if changed when in correction mode or OFFLINE_CORRECTION category
        val original = when {
            // Stored corrections compare against the loaded invoice item. Offline corrections
            // compare against the current draft.
            isCorrection(CreateInvoiceState.instance.invoiceMode) ->
                invoiceItem?.invoice?.let { PartnerUIModel.fromInvoicesResponse(it) }
            isOfflineCorrection -> currentInvoice?.let { PartnerUIModel.fromInvoice(it) }
            else -> null
        } ?: return false

        // True when any of the domestic, other-country or third-country VAT numbers differs from
        // the original.
        return !hasVatNumberChanged(current, original)
    }


    fun setCorrectionTotalDue(correctionTotalDue: CorrectionDue) {
        summaryModel?.correctionTotalDue = correctionTotalDue
    }

    fun setDiscount(templateSettings: TemplateSettings?) {
        summaryModel?.discount = templateSettings
    }

    fun fetchInvoicePads(): LiveData<Resource<InvoicePadResponse>> =
        invoiceRepository.invoicePad

    fun createInvoice(
        invoicePadId: String,
        request: CreateInvoiceRequest
    ): LiveData<Resource<CreateInvoiceResponse>> =
        invoiceRepository.createInvoice(invoicePadId, request)


    /** The invoice's discount goes with no discount of its lines, so it is hidden beside them. */
    fun isDiscountHidden(): Boolean = hasLineDiscount()

    fun isModifyingInvoice(): Boolean = isCorrection(currentState)

    fun isCancellingInvoice(): Boolean = currentState.isStorno

    fun isModifyingDraft(): Boolean = currentState is OfflineCorrection

    fun isCancellingDraft(): Boolean = isOfflineStorno

    fun setLocked(enabled: Boolean) {
        CreateInvoiceState.instance.setModeEnabled(enabled)
    }

    /**
     * Builds a fresh invoice from the shared state, forces the STANDARD category and the original
     * normal total due, then stores it as the draft.
     */
    fun applyNormalTotalDueToInvoice() {
        val state = CreateInvoiceState.instance
        val currentInvoice = InvoiceRequestMapper.buildInvoice(state)
       val draft =currentInvoice?.copy(
            invoiceNumber = detailsModel?.invoiceNumber,
            category = InvoiceCategory2.STANDARD.name,
            totalDue = state.summary?.normalTotalDue?.original
        )
        // A null build result is stored as well, which clears the draft.
        saveInvoice(draft)
    }


    fun setInvoiceId(it: String?) {
        detailsModel?.id = it
    }

    fun buildCreateInvoiceRequest(): CreateInvoiceRequest {
        // Uses the pdfPreviewType held here, so a changed PDF type must be set before building.
        val invoiceRequest = InvoiceRequestMapper.buildRequest(CreateInvoiceState.instance,pdfPreviewType)
        return invoiceRequest
    }

    /**
     * Validates if VAT split is valid for the current state.
     */
    val isVatSplitValid: Boolean
        get() {
            val lines = invoiceLines
            return if (lines == null) {
                false
            } else {
                VatRateCalculator.INSTANCE.hasAnyProductVatRate(lines)
            }
        }

    fun setIssuer(issuerModel: IssuerUIModel) {
        CreateInvoiceState.instance.issuer = issuerModel
    }

    fun setInvoiceNumber(it: String?) {
        detailsModel?.invoiceNumber = it
    }

    /**
     * Gets the exemption reason for a specific VAT rate from the summary's vatSubTotals.
     *
     * @param vatRate The VAT rate key
     * @return The exemption reason text, or null if not available
     */
    fun getVatExemptionReason(vatRate: String): String? {
        val item = vatSubTotals?.get(vatRate)
        return item?.vatExemptionReason
    }

    /**
     * Runs from a property initializer during construction, so it sees the shared state as it is
     * at that moment. Stored invoices use their own pdfType and offline corrections use the
     * draft's. Any missing value falls back to PDF_A4.
     */
    private fun resolvePdfPreviewType(): PdfPreviewType {
        return when {
            isStoredInvoice -> invoiceItem?.invoice?.pdfType
            isOfflineCorrection -> currentInvoice?.pdfType
            else -> PdfPreviewType.PDF_A4
        } ?: PdfPreviewType.PDF_A4
    }


    fun setNormalTotalDue(normalTotalDue: DueAmount) {
        summaryModel?.normalTotalDue = normalTotalDue
    }

    fun setNotes(value: InvoiceNotes) {
        summaryModel?.notes = value
    }


    fun fetchInvoiceExistence(invoiceNumber: String): LiveData<Resource<InvoiceExistenceResponse>> {
        return invoiceRepository.checkInvoiceExistence(invoiceNumber)
    }



    // -------------------------------------------------------------------------
//  INVOICE ACTION HANDLING
// -------------------------------------------------------------------------

    fun saveInvoice(invoice: Invoice?) {
        // Replacing the draft changes currentInvoice and every other reader of the shared state.
        CreateInvoiceState.instance.invoiceDraft = invoice
    }


    fun fetchChildInvoices(parentInvoiceNumber: String): LiveData<Resource<InvoicesResponse>> {
        // Asks only for the first page of up to 100 proforma invoices that reference the parent.
        // Children beyond that page are not fetched.
        val pagination = PaginationParams(
            page = 1,
            rows = 100
        )
        val context = Context()
        val filters = FilterParams(
            aggregatedInvoiceType = InvoiceType2.PROFORMA,
            invoiceNumber = parentInvoiceNumber
        )

        // Create the request
        val request = InvoicesRequest(
            paginationParams = pagination,
            context = context,
            filterParams = filters
        )
        return invoiceRepository.getInvoices(request)

    }


    fun setDiscountValues(cachedInvoice: InvoiceTemplateState?) {
        summaryModel?.discountValues = cachedInvoice
    }

    fun fetchIssuer(): LiveData<Resource<IssuerResponse>> {
        return invoiceRepository.issuer
    }
    fun setVatSubTotals(value: Map<String, VatSubTotalsItem>) {
        summaryModel?.vatSubTotals = value
    }

    fun setOriginalVatSubTotals(value: Map<String, VatSubTotalsItem>) {
        summaryModel?.originalVatSubTotals = value
    }

    companion object {
        val TAG: String = InvoiceSummaryViewModel::class.java.simpleName
    }
}
