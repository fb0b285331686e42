package app.core

/**
 * The messages of a price whose HUF value (the price at the exchange rate) is out of the limits:
 * a unit price's where the line has a unit quantity, else the line's value (as GrossValueValidator
 * words the gross side).
 */
object PriceErrorMessages {
    @JvmStatic
    fun totalTooBig(priceData: PriceValidatorData): Int = netPriceHufTooBigRes(priceData.isLineExpression)

    @JvmStatic
    fun totalTooSmall(priceData: PriceValidatorData): Int = netPriceHufTooSmallRes(priceData.isLineExpression)
}
