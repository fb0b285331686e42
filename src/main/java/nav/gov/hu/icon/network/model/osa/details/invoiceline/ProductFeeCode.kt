package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * Shape matches ProductCodeItem, but the two types are not interchangeable.
 */
data class ProductFeeCode(
    @sj2("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @sj2("productCodeValue") val productCodeValue: String? = null,
    @sj2("productCodeCategory") val productCodeCategory: String? = null,
)
