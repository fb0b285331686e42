package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Every field is optional, and each NameAlias repeats its property name unchanged.
 */
data class LineDiscountData(

    @NameAlias("discountRate")
    val discountRate: Double? = null,

    @NameAlias("discountDescription")
    val discountDescription: String? = null,

    @NameAlias("discountValue")
    val discountValue: Double? = null,
)
