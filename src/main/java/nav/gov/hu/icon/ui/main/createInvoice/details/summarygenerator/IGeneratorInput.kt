/*
 * Declares the currency and optional exchange rate shared by summary generator inputs.
 */
package nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator

import androidx.annotation.Keep
import java.math.BigDecimal
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

@Keep
interface IGeneratorInput {
    val currency: InvoiceCurrency
    val exchangeRate: BigDecimal?
}
