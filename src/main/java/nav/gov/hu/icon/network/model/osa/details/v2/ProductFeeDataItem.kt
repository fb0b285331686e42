package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Amount, rate and quantity are Double, so derived sums may carry rounding error.
 */
data class ProductFeeDataItem(

	@NameAlias("productFeeMeasuringUnit")
	val productFeeMeasuringUnit: String? = null,

	@NameAlias("productFeeAmount")
	val productFeeAmount: Double? = null,

	@NameAlias("productFeeRate")
	val productFeeRate: Double? = null,

	@NameAlias("productFeeQuantity")
	val productFeeQuantity: Double? = null,

	@NameAlias("productFeeCode")
	val productFeeCode: ProductFeeCode? = null
)
