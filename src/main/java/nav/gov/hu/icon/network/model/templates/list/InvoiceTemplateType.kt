/*
 * Holds one stored invoice template as a mutable, serializable data class: customer and issuer
 * details, payment settings, line items and totals. Only templateName and invoiceType must be
 * supplied; every other field defaults to null or false, so a template can be partly filled. Two
 * read-only properties turn the stored totals into display strings.
 */
package nav.gov.hu.icon.network.model.templates.list

import app.core.BigDecimalUtils
import app.core.formatCurrency
import java.io.Serializable
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.create.CustomerAddress
import nav.gov.hu.icon.network.model.osz.create.ItemsItem
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2

/**
 * Being a data class, equals, hashCode and copy compare or copy every constructor field. Java
 * serialization of an instance succeeds only if each non-null field's type is itself Serializable.
 */
data class InvoiceTemplateType(
    var dueDate: Long? = null,
    var fulfillmentDate: Long? = null,
    var templateDescription: String? = null,
    var templateName: String,
    var cashAccounting: Boolean? = false,
    var category: InvoiceOperation2?  = null,
    var currency: String? = null,
    var customerAddress: CustomerAddress? = null,
    var customerBankAccountNumber: String? = null,
    var customerCategory: CustomerCategory? = null,
    var customerCustomIdentifier: String? = null,
    var customerEuVatNumber: String? = null,
    var customerForeignVatNumber: String? = null,
    var customerIban: String? = null,
    var customerName: String? = null,
    var customerShortname: String? = null,
    var customerSwift: String? = null,
    var customerTaxNumber: String? = null,
    var exchangeRate: BigDecimal? = null,
    var grossTotal: BigDecimal? = null,
    var id: String? = null,
    var invoiceDiscount: InvoiceDiscount? = null,
    var invoicePadId: String? = null,
    var invoiceType: InvoiceForm,
    var issuerBankAccountNumber: String? = null,
    var issuerRegistrationNumber: String? = null,
    var issuerSelfEmployed: Boolean? = false,
    var issuerSmallTaxpayer: Boolean? = false,
    var items: List<ItemsItem>? = null,
    var lastModificationTimestamp: Long? = null,
    var modifyWithoutMaster: Boolean? = null,
    var netTotal: BigDecimal? = null,
    var note1: String? = null,
    var note2: String? = null,
    var note3: String? = null,
    var paymentMethod: PaymentMethod2?  = null,
    var pdfLanguage: InvoicePdfLanguage? = null,
    var periodicalSettlement: Boolean? = null,
    var totalDue: BigDecimal? = null,
    var vatTotal: BigDecimal? = null
) : Serializable {
    // Recomputed on every read from grossTotal and currency, so it follows later changes to
    // either. A null grossTotal is formatted as BigDecimalUtils.getZero(), so the result is never
    // null.
    val formattedGrossTotal: String
        get() = (grossTotal?: BigDecimalUtils.getZero()).formatCurrency(currency)

    // Same rule for netTotal: a null total is shown as zero, and currency is passed on unchanged,
    // even when it is null.
    val formattedNetTotal: String
        get() = (netTotal?: BigDecimalUtils.getZero()).formatCurrency(currency)
}
