package app.core

import java.math.BigDecimal
import java.util.Locale

/**
 * Formats the amount as NumberFormatUtils.formatDecimal does, followed by the currency when one is
 * given: 1234.5 with "HUF" gives "1 234.50 HUF".
 */
fun BigDecimal.formatCurrency(currency: String? = null): String =
    NumberFormatUtils.formatDecimal(this, currency, Locale.getDefault())
