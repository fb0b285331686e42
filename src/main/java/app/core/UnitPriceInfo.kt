package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType

/**
 * A unit price for display: the price formatted with pattern, per unitOfMeasure, whose own name
 * unitName replaces the unit's label when given.
 */
class UnitPriceInfo(
    val price: BigDecimal?,
    val pattern: String?,
    val unitOfMeasure: UnitOfMeasureType?,
    val unitName: String?,
)
