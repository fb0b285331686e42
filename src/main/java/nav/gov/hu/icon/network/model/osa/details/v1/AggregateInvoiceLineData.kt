package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both fields are optional; a null exchange rate is distinct from 0.0.
 */
data class AggregateInvoiceLineData(
    @field:NameAlias("lineDeliveryDate")
    val lineDeliveryDate: LineDeliveryDate? = null,

    @field:NameAlias("lineExchangeRate")
    val lineExchangeRate: Double? = null
)
