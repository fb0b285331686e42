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
)
