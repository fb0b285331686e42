/*
 * The line delivery date is required; the exchange rate may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import java.time.LocalDate

data class AggregateInvoiceLineData(
    val lineDeliveryDate: LocalDate,
    val lineExchangeRate: Double? = null,
)
