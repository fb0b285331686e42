package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * The list property is named productCode, and null and empty lists stay distinct.
 */
data class ProductCodes(
    @field:NameAlias("productCode")
    val productCode: List<ProductCodeItem>? = null
)
