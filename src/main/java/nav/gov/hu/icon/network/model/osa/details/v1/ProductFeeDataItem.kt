package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Amount, rate and quantity are separate nullable Doubles; this class never derives one from the
 * others or checks that they agree.
 */
data class ProductFeeDataItem(
    @field:NameAlias("productFeeMeasuringUnit")
    val productFeeMeasuringUnit: String? = null,
    @field:NameAlias("productFeeAmount")
    val productFeeAmount: Double? = null,
    @field:NameAlias("productFeeRate")
    val productFeeRate: Double? = null,
    @field:NameAlias("productFeeQuantity")
    val productFeeQuantity: Double? = null,
    @field:NameAlias("productFeeCode")
    val productFeeCode: ProductFeeCode? = null
)
