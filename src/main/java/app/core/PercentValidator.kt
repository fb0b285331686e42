package app.core

import java.math.BigDecimal

/**
 * A discount percent is valid above 0 and up to 100. A missing percent is not valid.
 */
object PercentValidator {
    fun isValid(percent: BigDecimal?): Boolean =
        percent != null && percent > BigDecimalUtils.getZero() && percent <= BigDecimalUtils.getHundred()
}
