package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * Both fields default to null, and each alias repeats its property name.
 */
data class CustomerDeclaration(
    @field:NameAlias("productFeeWeight")
    val productFeeWeight: Int? = null,
    @field:NameAlias("productStream")
    val productStream: String? = null,
)
