package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * The total due sheet's data, under its request id: the amount shown, its currency, the exchange
 * rate to HUF and what to do with the amount entered (null for none).
 */
class TotalDueDataHolder : DataHolder {
    var amount: BigDecimal? = null
    var currency: InvoiceCurrency? = null
    var scale: BigDecimal? = null
    var onApprove: ((BigDecimal?) -> Unit)? = null
}
