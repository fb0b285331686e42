/*
 * Holds a set of invoice search criteria for a request as one immutable value. Every criterion
 * defaults to null, so a caller names only the ones it needs and leaves the rest unset. Paired
 * Greater and Lesser fields give the two ends of a range for sequence numbers, dates, accounting
 * delivery periods and amounts.
 */
package nav.gov.hu.icon.network.model.osz.invoices.request

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.invoices.response.AnnulmentVerificationStatus
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceType2
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2

/**
 * Being a data class, a filter compares by value and can be varied with copy; for example,
 * copy(settled = true) keeps every other criterion as it was. Dates and periods are plain strings,
 * so nothing here checks their format. Amounts are BigDecimal, with separate huf fields beside the
 * plain ones.
 */
data class FilterParams(
    val prefix: String? = null,
    val invoiceNumber: String? = null,
    val invoiceNumberEquals: String? = null,
    val seqNumberLesser: Long? = null,
    val seqNumberGreater: Long? = null,
    val issueDateGreater: String? = null,
    val issueDateLesser: String? = null,
    val fulfillmentDateGreater: String? = null,
    val fulfillmentDateLesser: String? = null,
    val dueDateGreater: String? = null,
    val dueDateLesser: String? = null,
    val customerName: String? = null,
    val netTotalGreater: BigDecimal? = null,
    val netTotalLesser: BigDecimal? = null,
    val hufNetTotalGreater: BigDecimal? = null,
    val hufNetTotalLesser: BigDecimal? = null,
    val grossTotalGreater: BigDecimal? = null,
    val grossTotalLesser: BigDecimal? = null,
    val hufGrossTotalGreater: BigDecimal? = null,
    val hufGrossTotalLesser: BigDecimal? = null,
    val vatTotalGreater: BigDecimal? = null,
    val vatTotalLesser: BigDecimal? = null,
    val hufVatTotalGreater: BigDecimal? = null,
    val hufVatTotalLesser: BigDecimal? = null,
    val navStatus: NavStatus? = null,
    val settled: Boolean? = null,
    val aggregatedInvoiceType: InvoiceType2? = null,
    val customerHunTaxNumber: String? = null,
    val customerBankAccountNumber: String? = null,
    val currency: InvoiceCurrency? = null,
    val paymentMethod: PaymentMethod2? = null,
    val accountingDeliveryPeriodGreater: String? = null,
    val accountingDeliveryPeriodLesser: String? = null,
    val accountingDeliveryDate: String? = null,
    val username: String? = null,
    val techAnnulmentVerificationStatus: AnnulmentVerificationStatus? = null,
    val customerCategory: CustomerCategory? = null,
    val customerShortname: String? = null
)
