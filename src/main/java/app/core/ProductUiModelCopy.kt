package app.core

import java.math.BigDecimal

/**
 * The data-class copy for the Java ProductUiModel: the named fields take the given values and the
 * others keep this line's. Like copyWithValues, it builds a new line, so the constructor's price
 * rules apply again.
 */
fun ProductUiModel.copy(
    quantity: BigDecimal? = this.quantity,
    price: BigDecimal? = this.price,
    discountAmount: BigDecimal? = this.discountAmount,
    advanceIndicator: Boolean? = this.advanceIndicator,
    cartStatus: CartStatus? = this.cartStatus,
    kauiTaxBase: BigDecimal? = this.kauiTaxBase,
    kauiRemuneration: BigDecimal? = this.kauiRemuneration,
    productPrices: Prices = this.productPrices,
    refNumber: Int? = this.refNumber,
    totalQuantity: BigDecimal? = this.totalQuantity,
    modified: Boolean? = this.modified,
    currencyText: String? = this.currencyText,
): ProductUiModel = copyWithValues(
    productId, productName, productCode, registryType, registryNumber, note, quantity, unitOfMeasure,
    unitOfMeasureOwn, priceType, price, vatRate, vatExemptionReason, discountType, discountAmount,
    discountSumType, currency, advanceIndicator, advanceOriginalInvoice, advancePaymentDate,
    advanceExchangeRate, intermediateService, cartId, modified, original, currencyText,
    lineNatureIndicator, operation, cartStatus, refNumber, productPrices, totalQuantity,
    lineExpressionIndicator, productTransport, kauiTaxBase, kauiRemuneration, stornoItemWithNegatedPrice,
)
