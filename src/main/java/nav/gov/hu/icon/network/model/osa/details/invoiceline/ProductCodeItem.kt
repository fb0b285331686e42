package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * Same three fields as ProductFeeCode; any of them may be absent.
 */
data class ProductCodeItem(
    @sj2("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @sj2("productCodeValue") val productCodeValue: String? = null,
    @sj2("productCodeCategory") val productCodeCategory: String? = null,
)
