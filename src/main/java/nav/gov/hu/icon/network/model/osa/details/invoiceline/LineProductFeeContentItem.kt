/*
 * Holds the product fee details of one line, namely unit, amount, rate, quantity and a
 * ProductFeeCode, and all of them are nullable.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class LineProductFeeContentItem(
    @SerializedName("productFeeMeasuringUnit")
        val productFeeMeasuringUnit : String? = null,
    @SerializedName("productFeeAmount")
        val productFeeAmount : Double? = null,
    @SerializedName("productFeeRate")
        val productFeeRate : Double? = null,
    @SerializedName("productFeeQuantity")
        val productFeeQuantity : Double? = null,
    @SerializedName("productFeeCode")
        val productFeeCode : ProductFeeCode? = null
)
