package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * All three values are optional strings that are not parsed or checked here.
 */
data class ProductCodeItem(
    @field:NameAlias("productCodeOwnValue")
    val productCodeOwnValue: String? = null,
    @field:NameAlias("productCodeValue")
    val productCodeValue: String? = null,
    @field:NameAlias("productCodeCategory")
    val productCodeCategory: String? = null
)
