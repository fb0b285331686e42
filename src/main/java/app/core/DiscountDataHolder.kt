package app.core

/**
 * The discount sheet's data, under its request id: the lines it is applied to, their currency,
 * the discount chosen and what to do with the discounted totals.
 */
class DiscountDataHolder : DataHolder {
    var products: List<ProductUiModel>? = null
    var currency: String? = null
    var settings: TemplateSettings? = null
    var onResult: ((InvoiceTemplateState?) -> Unit)? = null

    fun reset() {
        settings = null
    }
}
