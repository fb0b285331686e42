package app.core

import java.math.BigDecimal

/**
 * An invoice amount against the price limits (PriceLimits' minimum and maximum price), and its
 * HUF value at the invoice's exchange rate.
 */
object AmountLimits {
    fun check(value: BigDecimal): AmountRange = when {
        value > PriceLimits.getMaxPrice() -> AmountRange.TooBig
        value < PriceLimits.getMinPrice() -> AmountRange.TooSmall
        else -> AmountRange.InRange
    }

    /** The amount at the rate, rounded to cents when asked; null without a rate. */
    fun convert(from: BigDecimal, round: Boolean, scale: BigDecimal?): BigDecimal? =
        scale?.let { if (round) MoneyUtils.multiplyRounded(from, it) else from.multiply(it) }
}

/** Where an amount stands against the limits. */
sealed class AmountRange {
    object TooBig : AmountRange()
    object TooSmall : AmountRange()
    object InRange : AmountRange()
}
