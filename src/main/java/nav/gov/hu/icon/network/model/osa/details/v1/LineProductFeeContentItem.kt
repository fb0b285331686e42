/*
 * Product fee details for a line, read by Gson from JSON keys with the same names; every field is
 * optional and defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

/**
 * The fee code is parsed into the ProductFeeCode type instead of being kept as a String.
 */
data class LineProductFeeContentItem(

    @SerializedName("productFeeMeasuringUnit")
    val productFeeMeasuringUnit: String? = null,

    @SerializedName("productFeeAmount")
    val productFeeAmount: Int? = null,

    @SerializedName("productFeeRate")
    val productFeeRate: Double? = null,

    @SerializedName("productFeeQuantity")
    val productFeeQuantity: Double? = null,

    @SerializedName("productFeeCode")
    val productFeeCode: ProductFeeCode? = null,
)
