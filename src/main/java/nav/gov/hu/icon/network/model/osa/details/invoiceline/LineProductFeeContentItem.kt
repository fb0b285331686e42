package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * Amount, rate and quantity are each optional; no relation between them is enforced here.
 */
data class LineProductFeeContentItem(
    @sj2("productFeeMeasuringUnit")
        val productFeeMeasuringUnit : String? = null,
    @sj2("productFeeAmount")
        val productFeeAmount : Double? = null,
    @sj2("productFeeRate")
        val productFeeRate : Double? = null,
    @sj2("productFeeQuantity")
        val productFeeQuantity : Double? = null,
    @sj2("productFeeCode")
        val productFeeCode : ProductFeeCode? = null
)
