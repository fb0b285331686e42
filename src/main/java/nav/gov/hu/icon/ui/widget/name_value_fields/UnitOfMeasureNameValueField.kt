/*
 * A name-value field that shows a unit-of-measure label, preferring unitName over the unit's
 * string resource.
 */
package nav.gov.hu.icon.ui.widget.name_value_fields

import android.content.Context
import android.util.AttributeSet
import app.core.UnitOfMeasureInfo
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.widget.NameValueField

class UnitOfMeasureNameValueField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : NameValueField(context, attrs) {

    fun formatUnit(unitInfo: UnitOfMeasureInfo): String? {
        val unit = unitInfo.unitOfMeasure

        // A quantity that cannot be expressed shows that label even when a unit is set.
        return if (!unitInfo.isExpressible) {
            context.getString(R.string.lbl_quantity_cannot_be_expressed)
        } else if (unit != null) {
            val unitStr = unitInfo.unitName ?: context.getString(unit.stringRes)
            unitStr
        } else {
            // An expressible value with no unit yields null, so setUnitOfMeasure sets the text to
            // null.
            null
        }
    }

    fun setUnitOfMeasure(inputData: UnitOfMeasureInfo) {
        text = formatUnit(inputData)
    }
}
