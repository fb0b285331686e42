package app.core

import java.math.BigDecimal

/** A sum discount takes at most the whole price, and lies on the price's side of zero. */
object DiscountAmountValidator {
    fun isValid(price: BigDecimal, discount: BigDecimal): Boolean =
        if (price.signum() < 0) discount.signum() < 0 && discount >= price else discount.signum() > 0 && discount <= price
}
