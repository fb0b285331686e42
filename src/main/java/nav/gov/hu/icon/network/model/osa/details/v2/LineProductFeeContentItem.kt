/*
 * Holds one product-fee entry's unit, amount, rate, quantity and ProductFeeCode, all nullable with
 * null defaults.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so renaming a property keeps the wire name.
 */
data class LineProductFeeContentItem(
    @SerializedName("productFeeMeasuringUnit")
    val productFeeMeasuringUnit: String? = null,
    @SerializedName("productFeeAmount")
    val productFeeAmount: Double? = null,
    @SerializedName("productFeeRate")
    val productFeeRate: Double? = null,
    @SerializedName("productFeeQuantity")
    val productFeeQuantity: Double? = null,
    @SerializedName("productFeeCode")
    val productFeeCode: ProductFeeCode? = null
)
