/*
 * Maps one fee line from JSON through Gson: a unit, an amount, a rate and a quantity, plus a
 * nested ProductFeeCode.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * The numbers are Double?, so a missing key reads as null rather than zero.
 */
data class ProductFeeDataItem(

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
