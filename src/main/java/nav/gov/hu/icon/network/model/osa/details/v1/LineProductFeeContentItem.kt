package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * All fields are optional; productFeeAmount is an Int, while the rate and quantity are Doubles.
 */
data class LineProductFeeContentItem(

    @NameAlias("productFeeMeasuringUnit")
    val productFeeMeasuringUnit: String? = null,

    @NameAlias("productFeeAmount")
    val productFeeAmount: Int? = null,

    @NameAlias("productFeeRate")
    val productFeeRate: Double? = null,

    @NameAlias("productFeeQuantity")
    val productFeeQuantity: Double? = null,

    @NameAlias("productFeeCode")
    val productFeeCode: ProductFeeCode? = null,
)
