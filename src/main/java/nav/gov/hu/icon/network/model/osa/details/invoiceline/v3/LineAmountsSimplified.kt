package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

import nav.gov.hu.icon.network.model.osa.details.v3.VatRate

/**
 * VAT rate and gross amounts of an invoice line
 */
data class LineAmountsSimplified(
    val lineVatRate: VatRate,
    val lineGrossAmountSimplified: Double,
    val lineGrossAmountSimplifiedHUF: Double
)
