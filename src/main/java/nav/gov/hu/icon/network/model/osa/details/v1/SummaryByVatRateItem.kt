package nav.gov.hu.icon.network.model.osa.details.v1

import nav.gov.hu.icon.network.model.osa.details.common.VatRate

/**
 * Net, VAT and gross amounts are required; only the HUF VAT amount may be left out.
 */
data class SummaryByVatRateItem(
    /** VAT rate of the summary line. */
    val vatRate: VatRate,
    /** Gross amount on the summary line. */
    val vatRateGrossAmount: Double,
    /** VAT charged on the summary line. */
    val vatRateVatAmount: Double,
    /** Amount without VAT. */
    val vatRateNetAmount: Double,
    /** Amount of VAT in HUF. */
    val vatRateVatAmountHUF: Double? = null
)
