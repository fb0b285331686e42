package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both fields default to null; the weight is an Int, so it holds whole units only.
 */
data class CustomerDeclaration(
    @NameAlias("productFeeWeight")
    val productFeeWeight: Int? = null,
    @NameAlias("productStream")
    val productStream: String? = null
)
