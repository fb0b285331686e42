package app.core

import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType

/**
 * A unit of measure for display; unitName replaces the unit's label when given, and a unit that
 * is not expressible is shown as such.
 */
class UnitOfMeasureInfo(
    val unitOfMeasure: UnitOfMeasureType?,
    val unitName: String?,
    val isExpressible: Boolean,
)
