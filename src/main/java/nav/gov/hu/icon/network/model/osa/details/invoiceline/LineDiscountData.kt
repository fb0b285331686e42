package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * All three fields default to null, so an empty instance is valid.
 */
data class LineDiscountData(
    @sj2("discountRate")
        val discountRate : Double? = null,
    @sj2("discountDescription")
        val discountDescription : String? = null,
    @sj2("discountValue")
        val discountValue : Double? = null
)
