package nav.gov.hu.icon.network.model.osa.details.v3

/**
 * Normál számlaösszesítő szerkezetét leíró típus
 */

data class SummaryNormal(
    val invoiceNetAmountHUF: Double,
    val invoiceNetAmount: Double,
    val invoiceVatAmountHUF: Double,
    val invoiceVatAmount: Double,
    val summaryByVatRate: List<SummaryByVatRateItem>
)
