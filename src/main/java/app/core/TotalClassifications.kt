package app.core

import java.math.BigDecimal

/*
 * How TotalMessageMapper classifies a total against the limits of VatConstants: below the lower
 * limit (a gross or an invoice total, in its currency or in HUF) or above the upper one (an
 * invoice total). DefaultOutcome and EmptyCallback are a gross total above it, EmptyTransform a
 * total within the limits.
 */
object GrossTooSmall : BaseContainer()
object GrossTooSmallHuf : BaseContainer()
object InvoiceTooSmall : BaseContainer()
object InvoiceTooSmallHuf : BaseContainer()
object InvoiceTooBig : BaseContainer()
object InvoiceTooBigHuf : BaseContainer()

/** The total of one VAT rate, in the invoice's currency and in HUF. */
data class VatAmounts(val amount: BigDecimal, val amountInHuf: BigDecimal? = null)
