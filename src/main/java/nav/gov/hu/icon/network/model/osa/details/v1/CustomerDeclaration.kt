package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both fields are optional; productFeeWeight holds whole numbers only, never fractions.
 */
data class CustomerDeclaration(
    @field:NameAlias("productFeeWeight")
    val productFeeWeight: Int? = null,

    @field:NameAlias("productStream")
    val productStream: String? = null
)
