/*
 * Gson parses one product fee entry here: unit, amount, rate and quantity plus a nested code
 * object. Each numeric field defaults to null rather than zero, so a missing key can be told apart
 * from a real 0.0.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductFeeDataItem(
    @field:SerializedName("productFeeMeasuringUnit")
    val productFeeMeasuringUnit: String? = null,
    @field:SerializedName("productFeeAmount")
    val productFeeAmount: Double? = null,
    @field:SerializedName("productFeeRate")
    val productFeeRate: Double? = null,
    @field:SerializedName("productFeeQuantity")
    val productFeeQuantity: Double? = null,
    @field:SerializedName("productFeeCode")
    val productFeeCode: ProductFeeCode? = null
)
