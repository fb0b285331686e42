package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2

/**
 * All three values are nullable strings; nothing ties the category to which value is filled.
 */
data class ProductCodeItem(@sj2("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @sj2("productCodeValue") val productCodeValue: String? = null,
    @sj2("productCodeCategory") val productCodeCategory: String? = null
)
