/*
 * A name-value field that shows a price, alone or per unit of measure, formatted with
 * formatDecimal, the given pattern and the device's default locale.
 */
package nav.gov.hu.icon.ui.widget.name_value_fields

import android.content.Context
import android.util.AttributeSet
import app.core.UnitPriceInfo
import app.core.NumberFormatUtils.formatDecimal
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import java.util.Locale
import nav.gov.hu.icon.ui.widget.NameValueField

class PriceNameValueField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : NameValueField(
        context,
        attrs
) {

    /**
     * A null price shows the templates_none text, whatever the pattern is.
     */
    fun formatPrice(price: BigDecimal?, pattern: String?): String = price?.let { formatDecimal(it, pattern, Locale.getDefault()) } ?: context.getString(R.string.templates_none)

    fun formatPriceWithUnit(unitPriceInfo: UnitPriceInfo): String {
        val price = unitPriceInfo.price
        val unit = unitPriceInfo.unitOfMeasure
        val priceStr = price?.let { formatDecimal(it, unitPriceInfo.pattern, Locale.getDefault()) } ?: "-"

        // Price and unit both null give the none text. A unit with a null price gives "- / unit".
        // A price with no unit gives just the price. unitName takes priority over the unit's
        // string resource.
        return if (price == null && unit == null) {
            context.getString(R.string.templates_none)
        } else if (unit != null) {
            val unitStr = unitPriceInfo.unitName ?: context.getString(unit.stringRes)
            "$priceStr / $unitStr"
        } else {
            priceStr
        }
    }

    fun setPriceWithCurrency(bd: BigDecimal?, pattern: String?) {
        text = formatPrice(bd, pattern)
    }

    fun setPriceWithUnitOfMeasure(inputData: UnitPriceInfo) {
        text = formatPriceWithUnit(inputData)
    }
}
