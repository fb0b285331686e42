/*
 * Carries an invoice's core data: currency, exchange rate, appearance, delivery date and category
 * must always be given, while every other property is optional and defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import java.time.LocalDate
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * No property carries a SerializedName annotation, so with Gson's default naming any JSON keys
 * would match these property names exactly.
 */
data class InvoiceData(
    val currencyCode: InvoiceCurrency,
    val exchangeRate: Double,
    val invoiceAppearance: String,
    val invoiceDeliveryDate: LocalDate,
    val invoiceCategory: String,
    val invoiceIssueDate: LocalDate? = null,
    val selfBillingIndicator: Boolean? = null,
    val cashAccountingIndicator: Boolean? = null,
    val invoiceDeliveryPeriodEnd: LocalDate? = null,
    val periodicalSettlement: Boolean? = null,
    val electronicInvoiceHash: String? = null,
    val invoiceAccountingDeliveryDate: LocalDate? = null,
    val additionalInvoiceData: List<AdditionalInvoiceDataItem>? = null,
    val invoiceNumber: String? = null,
    val paymentMethod: String? = null,
    val paymentDate: LocalDate? = null,
    val invoiceDeliveryPeriodStart: LocalDate? = null
)
