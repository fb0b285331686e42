package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * A null list and an empty list are distinct, unequal states here.
 */
data class ProductCodes(
    @sj2("productCode")
    val productCode: List<ProductCodeItem>? = null
)
