/*
 * Holds one set of invoice filter criteria as a mutable value. Every field is a nullable var that
 * defaults to null, so a new instance carries no criteria and callers can fill in fields one at a
 * time.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice

import androidx.annotation.Keep
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.network.model.osz.invoices.response.AnnulmentVerificationStatus
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceType2
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2

@Keep
data class InvoiceFilterUiModel(
    var invoicePad: InvoicePad? = null,
    var aggregatedInvoiceType: InvoiceType2? = null,
    var invoiceNumber: String? = null,
    var navStatus: NavStatus? = null,
    var currencyWithPosition: Pair<InvoiceCurrency, Int>? = null,
    var paymentMethodWithPosition: Pair<PaymentMethod2, Int>? = null,
    var annulmentVerificationStatusWithPosition: Pair<AnnulmentVerificationStatus, Int>? = null,
    var netMinValue: BigDecimal? = null,
    var netMaxValue: BigDecimal? = null,
    var vatMinValue: BigDecimal? = null,
    var vatMaxValue: BigDecimal? = null,
    var grossMinValue: BigDecimal? = null,
    var grossMaxValue: BigDecimal? = null,
    var partnerName: String? = null,
    var partnerTaxNumber: String? = null,
    var partnerAccountNumber: String? = null,
    var customerCategory: CustomerCategory? = null
)
