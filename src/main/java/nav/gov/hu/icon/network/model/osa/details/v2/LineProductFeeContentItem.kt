package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * All five fields default to null, so an item may carry any subset of them, including none.
 */
data class LineProductFeeContentItem(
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
