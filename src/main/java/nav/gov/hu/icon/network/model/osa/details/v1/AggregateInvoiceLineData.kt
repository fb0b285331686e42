/*
 * Holds the delivery date and exchange rate for an aggregate invoice line; each is null when
 * absent from the JSON.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class AggregateInvoiceLineData(
    @field:SerializedName("lineDeliveryDate")
    val lineDeliveryDate: LineDeliveryDate? = null,

    @field:SerializedName("lineExchangeRate")
    val lineExchangeRate: Double? = null
)
