package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType

/**
 * A quantity with its unit for display; unitName replaces the unit's label when given, and a
 * quantity that is not expressible is shown as such.
 */
class QuantityWithUnitOfMeasure(
    val quantity: BigDecimal?,
    val unitOfMeasure: UnitOfMeasureType?,
    val unitName: String?,
    val isExpressible: Boolean,
)
