package app.core

import hu.gov.nav.szamlazo.R

/**
 * The messages of a price whose HUF value (the price at the exchange rate) is out of the limits:
 * a unit price's where the line has a unit quantity, else the line's value (as GrossValueValidator
 * words the gross side).
 */
object PriceErrorMessages {
    @JvmStatic
    fun totalTooBig(priceData: PriceValidatorData): Int =
        if (priceData.isLineExpression) R.string.lbl_net_price_in_huf_is_too_big else R.string.lbl_item_net_value_in_huf_is_too_big

    @JvmStatic
    fun totalTooSmall(priceData: PriceValidatorData): Int =
        if (priceData.isLineExpression) R.string.lbl_net_price_in_huf_is_too_small else R.string.lbl_item_net_value_in_huf_is_too_small
}
