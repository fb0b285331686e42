package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * All three code values are plain nullable strings; nothing here checks which ones are set.
 */
data class ProductFeeCode(
    @field:NameAlias("productCodeOwnValue")
    val productCodeOwnValue: String? = null,
    @field:NameAlias("productCodeValue")
    val productCodeValue: String? = null,
    @field:NameAlias("productCodeCategory")
    val productCodeCategory: String? = null
)
