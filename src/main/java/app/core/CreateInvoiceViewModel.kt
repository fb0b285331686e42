/*
 * Keeps the create-invoice screen's product lines in step with a shared CreateInvoiceState: events
 * and editing calls reset, mark or clear fields on the ProductUiModel items stored there.
 * handleEvent clears the advance fields of every line, except with APPLY_LINE_EXPRESSIONS, where
 * lines that getFilteredItems returns keep theirs. RESET_INVOICE then runs finishEditing, which
 * flags those filtered lines and nulls their quantities and price before recalculating. Details
 * and the invoice category are read from and written to the shared details model, so
 * setInvoiceCategory does nothing until setDetailsModel has stored a non-null one.
 */
package app.core

import androidx.lifecycle.ViewModel
import app.core.InvoiceOperationKt.isFromPartnerOrProduct
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isKahKamKar
import nav.gov.hu.icon.network.model.osz.products.response.isUnknownVatRate
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel

class CreateInvoiceViewModel @Inject constructor(
    val invoiceRepository: InvoiceService,
) : ViewModel() {
    /**
     * Evaluated once when the view model is built, so it keeps the list that
     * CreateInvoiceState.products referred to then; resetItemsExcept and markAllItemsEdited read
     * the property each time instead.
     */
    val items: List<ProductUiModel>? = CreateInvoiceState.products

    fun ProductUiModel.resetItem() {
        advanceIndicator = false
        advanceOriginalInvoice = null
        advancePaymentDate = null
        advanceExchangeRate = null
    }

    /**
     * A null itemsToSkip resets every stored line; skipping uses contains, so the items' equals
     * decides which lines are spared.
     */
    fun resetItemsExcept(itemsToSkip: List<ProductUiModel>? = null) {
        CreateInvoiceState.products?.forEach { item ->
            if (itemsToSkip == null || !itemsToSkip.contains(item)) {
                item.resetItem()
            }
        }
    }

    fun applyDefaultVatRate() {
        items?.forEach { item ->
            if (item.vatRate.isUnknownVatRate()) {
                item.vatRate = VatRateType.defaultValue
            }

        }
    }

    /** True when a line of the cart is an advance (prepayment) line. */
    fun hasAdvanceIndicator(): Boolean = items?.any { it.advanceIndicator == true } == true

    fun getDetailsModel(): DetailsUIModel? = CreateInvoiceState.details

    fun getInvoicePadResult() = invoiceRepository.invoicePad

    /**
     * Keeps lines whose VAT rate passes isKahKamKar and that are not yet flagged as line
     * expressions; finishEditing sets that flag, so a line it has handled drops out of later
     * results.
     */
    fun getFilteredItems(): List<ProductUiModel> {
        return items?.filter { item ->
            item.vatRate.isKahKamKar() && !item.isLineExpressionIndicator
        } ?: emptyList()
    }


    fun getCurrentState(): ViewState = CreateInvoiceState.invoiceMode

    fun getInvoiceCategory(): SerializableValue {
        return CreateInvoiceState.details?.invoiceCategories ?: InvoiceCategory2.STANDARD
    }

    fun clearItemFields() {
        items?.forEach { item ->
            item.discountAmount = null
            item.discountType = null
            item.discountSumType = null
        }
    }

    fun handleEvent(event: InvoiceEvent? = null) {

      when (event) {
          InvoiceEvent.RESET_INVOICE -> {
              resetItemsExcept()
              finishEditing()
          }
          InvoiceEvent.APPLY_LINE_EXPRESSIONS ->{
              val itemsToSkip = getFilteredItems()
              resetItemsExcept(itemsToSkip)
          }
          null ->{
              resetItemsExcept()
          }
      }
    }
    /**
     * Marks an item as an advance item and clears its advance details.
     */
    fun ProductUiModel.markItemEdited() {
        advanceIndicator = true
        advanceOriginalInvoice = null
        advancePaymentDate = null
        advanceExchangeRate = null
    }

    fun startEditing() {
        markAllItemsEdited()
    }

    fun markAllItemsEdited() {
        CreateInvoiceState.products?.forEach { it.markItemEdited() }
    }


    fun setDetailsModel(value: DetailsUIModel?) {
        // Stores the details, then sets activeStep only when the first value of invoiceCurrencies
        // is an InvoiceCurrency; otherwise activeStep is left unchanged.
        CreateInvoiceState.apply {
            details = value
            (value?.invoiceCurrencies?.first as? InvoiceCurrency)?.let { activeStep = it }
        }
    }

    fun setInvoiceCategory(value:SerializableValue) {
        getDetailsModel()?.apply{
            invoiceCategories = value
        }
    }


    /**
     * False while the state is a failure, even if there are lines to edit.
     */
    fun hasEditableItems(): Boolean = !getCurrentState().isFailure() && getFilteredItems().isNotEmpty()


    fun finishEditing() {
        getFilteredItems().forEach { item ->

            item.apply {
                isLineExpressionIndicator = true
                quantity = null
                totalQuantity = null
                productPrices.apply {
                    price = null
                 recalculate()
                }
            }
        }
    }

    fun isEditing() = CreateInvoiceState.invoiceMode.isEditing()


    // Handle invoice type selection based on the current state
    fun updateInvoiceType(invoiceType: InvoiceCategory2) {
        // The category changes only from partner or product states or a failure state; any other
        // state ignores the selection.
        if (isFromPartnerOrProduct(getCurrentState()) || getCurrentState().isFailure()) {
            setInvoiceCategory(invoiceType)
        }
    }

    fun onInvoicePadChanged(invoicePad: InvoicePad) = Unit

}
