/*
 * Wraps the invoice's line items under the JSON key "line"; the list defaults to null when
 * omitted.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class InvoiceLines(
    @SerializedName("line")
    val line: List<LineItem>? = null
)
