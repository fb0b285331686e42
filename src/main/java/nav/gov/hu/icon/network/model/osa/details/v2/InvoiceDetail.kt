/*
 * Holds an invoice's detail block as an immutable value. Exchange rate, currency, appearance,
 * category and delivery date must always be given; every other field is optional and defaults to
 * null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import java.time.LocalDate
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceAppearance
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor field. Currency,
 * appearance and category are typed values, but paymentMethod is a plain String, so its contents
 * are not checked here.
 */
data class InvoiceDetail(
    val exchangeRate: Double,
    val currencyCode: InvoiceCurrency,
    val invoiceAppearance: InvoiceAppearance,
    val invoiceCategory: InvoiceCategory,
    val invoiceDeliveryDate: LocalDate,
    val selfBillingIndicator: Boolean? = null,
    val smallBusinessIndicator: Boolean? = null,
    val cashAccountingIndicator: Boolean? = null,
    val invoiceDeliveryPeriodEnd: LocalDate? = null,
    val periodicalSettlement: Boolean? = null,
    val electronicInvoiceHash: String? = null,
    val invoiceAccountingDeliveryDate: LocalDate? = null,
    val additionalInvoiceData: List<AdditionalInvoiceDataItem>? = null,
    val paymentMethod: String? = null,
    val paymentDate: LocalDate? = null,
    val invoiceDeliveryPeriodStart: LocalDate? = null
)
