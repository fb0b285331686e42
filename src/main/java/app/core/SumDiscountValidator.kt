package app.core

import java.math.BigDecimal

/**
 * A sum discount is valid when it is not zero and not larger than the price it comes off. Storno
 * lines negate both, so their sizes are compared.
 */
object SumDiscountValidator {
    fun isValid(price: BigDecimal, amount: BigDecimal): Boolean =
        amount.signum() != 0 && amount.abs() <= price.abs()
}
