package app.core

import java.io.Serializable
import java.math.BigDecimal

/**
 * The discount on a line's prices: a percent, or a sum off the net or the gross amount. A sum
 * discount of the whole invoice carries the invoice's net total, by which each line takes its share
 * of the sum; a line's own sum discount has no total and falls on that line alone.
 */
sealed class DiscountChange : Serializable {

    data class PercentDiscount(val percent: BigDecimal?) : DiscountChange()

    data class NetSumDiscount @JvmOverloads constructor(
        val amount: BigDecimal?,
        val totalAmount: BigDecimal? = null
    ) : DiscountChange()

    data class GrossSumDiscount @JvmOverloads constructor(
        val amount: BigDecimal?,
        val totalAmount: BigDecimal? = null
    ) : DiscountChange()
}
