package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so an empty discount is constructible.
 */
data class LineDiscountData(
    @NameAlias("discountRate")
    val discountRate: Double? = null,
    @NameAlias("discountDescription")
    val discountDescription: String? = null,
    @NameAlias("discountValue")
    val discountValue: Double? = null
)
