package nav.gov.hu.icon.network.model.osa.details.v1

/**
 * Invoice summary
 */
data class InvoiceSummary(

    val summaryNormal: SummaryNormal? = null,

    val summarySimplified: List<SummarySimplifiedItem>? = null,

    val invoiceGrossAmount: Double? = null,
)
