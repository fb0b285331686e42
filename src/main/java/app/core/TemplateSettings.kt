package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator

/**
 * The invoice-level discount: a percent, or a sum on a net or gross basis.
 */
data class TemplateSettings(
    val discountValue: BigDecimal?,
    val discountType: DiscountCalculator.DiscountType,
    val sumBasis: DiscountCalculator.SumBasis?
)
