package nav.gov.hu.icon.network.model.osa.details.v1

/** Invoice level summary of the amounts, broken down by VAT rate. */
data class SummaryNormal(
    /** The net amount of the invoice, without VAT. */
    val invoiceNetAmount: Double,
    /** The total amount of VAT of the invoice in HUF. */
    val invoiceVatAmountHUF: Double,
    /** The total amount of VAT of the invoice. */
    val invoiceVatAmount: Double,
    /** The aggregated amounts of the invoice lines by VAT rate. */
    val summaryByVatRate: List<SummaryByVatRateItem>? = null
)
