/*
 * A name-value field that shows a quantity with its unit of measure, or a fixed label when the
 * quantity cannot be expressed.
 */
package nav.gov.hu.icon.ui.widget.name_value_fields

import android.content.Context
import android.util.AttributeSet
import app.core.QuantityWithUnitOfMeasure
import app.core.BigDecimalUtils.formatCurrency
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.ui.widget.NameValueField

class QuantityWithUnitOfMeasureNameValueField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : NameValueField(context, attrs) {

    fun formatQuantity(quantity: QuantityWithUnitOfMeasure): String {
        val quantityValue = quantity.quantity
        val unit = quantity.unitOfMeasure

        // isExpressible is checked first, so it overrides any quantity or unit that is present.
        return if (!quantity.isExpressible) {
            context.getString(R.string.lbl_quantity_cannot_be_expressed)
        } else if (quantityValue == null && unit == null) {
            context.getString(R.string.templates_none)
        } else if (quantityValue == null) {
            // unit cannot be null here because the case where both are null is handled above, so
            // only the unit label is shown.
            formatUnitOfMeasure(unit!!, quantity.unitName)
        } else if (unit == null || unit == UnitOfMeasureType.NONE) {
            formatCurrency(quantityValue)
        } else {
            // With both present, the result is "<quantity> <unit>" with one space between them,
            // and unitName takes priority over the resource label.
            val unitOfMeasure = formatUnitOfMeasure(unit, quantity.unitName)
            "${formatCurrency(quantityValue)} $unitOfMeasure"
        }
    }

    private fun formatUnitOfMeasure(unit: UnitOfMeasureType, unitOfMeasureName: String?): String {
        return unitOfMeasureName ?: context.getString(unit.stringRes)
    }

    fun setQuantityWithUnitOfMeasure(inputData: QuantityWithUnitOfMeasure) {
        text = formatQuantity(inputData)
    }
}
