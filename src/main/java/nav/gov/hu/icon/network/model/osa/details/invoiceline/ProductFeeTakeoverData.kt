/*
 * Holds a takeover reason and amount, with the amount parsed as a nullable Double.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ProductFeeTakeoverData(
    @SerializedName("takeoverReason") val takeoverReason: String? = null,
    @SerializedName("takeoverAmount") val takeoverAmount: Double? = null
)
