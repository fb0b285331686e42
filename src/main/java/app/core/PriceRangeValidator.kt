package app.core

import android.content.Context
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.ui.widget.TextField

/** The price range of a filter form: a lower bound above the upper one is refused on both fields. */
object PriceRangeValidator {
    fun isRangeInvalid(minField: TextField, maxField: TextField, min: BigDecimal?, max: BigDecimal?, context: Context): Boolean {
        if (min != null && max != null && min > max) {
            val error = context.getString(R.string.lbl_price_range_invalid)
            minField.showError(error)
            maxField.showError(error)
            return true
        }
        return false
    }
}
