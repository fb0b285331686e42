/*
 * Holds a nullable delivery date, as a LineDeliveryDate, and a nullable exchange rate for an
 * aggregate invoice line.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class AggregateInvoiceLineData(@SerializedName("lineDeliveryDate")
                                    val lineDeliveryDate: LineDeliveryDate? = null,

                                    @SerializedName("lineExchangeRate")
                                    val lineExchangeRate: Double? = null)
