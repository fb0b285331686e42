package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType

/**
 * The totals of the discounted lines (DiscountCalculator.summarizeVat) and the VAT per rate.
 */
data class InvoiceTemplateState(
    val grossSum: BigDecimal,
    val vatByRate: Map<VatRateType, BigDecimal>,
    val netSum: BigDecimal,
    val vatSum: BigDecimal
) {
    /** The first total (the lines' net) and the third (their gross) under the names the discount sheet reads. */
    val netTotal: BigDecimal get() = grossSum
    val grossTotal: BigDecimal get() = netSum
}
