package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * takeoverAmount is a Double, so it carries binary floating-point rounding error.
 */
data class ProductFeeTakeoverData(
    @sj2("takeoverReason") val takeoverReason: String? = null,
    @sj2("takeoverAmount") val takeoverAmount: Double? = null
)
