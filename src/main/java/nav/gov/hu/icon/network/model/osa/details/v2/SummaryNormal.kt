/*
 * Holds invoice net and VAT totals, each as given and in HUF, plus a breakdown per VAT rate.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class SummaryNormal(
    val invoiceNetAmountHUF: Double,
    val invoiceNetAmount: Double,
    val invoiceVatAmountHUF: Double,
    val invoiceVatAmount: Double,
    val summaryByVatRate: List<SummaryByVatRateItem>
)
