/*
 * Holds one invoice as returned in a response: issuer, customer, payment, dates, items, VAT
 * subtotals and totals in both the invoice currency and HUF. Every property except id is nullable
 * and defaults to null, so an instance can be built from a partial payload. Two derived text
 * properties turn the stored totals into display strings using the invoice's own currency.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import app.core.NumberFormatUtils
import java.io.Serializable
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.create.VatSubTotalsItem
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/**
 * Being a data class, equals, hashCode and copy cover all constructor properties. Because extras
 * and periodicalSettlement are var, changing either after construction changes equality and hash.
 * With Serializable, Java serialization fails if any non-null property holds an object whose class
 * is not serializable.
 */
data class Invoice(
    val customerForeignVatNumber: String? = null,
    val accountingDeliveryDate: Long? = null,
    val invoiceDiscount: InvoiceDiscount? = null,
    val dueDate: Long? = null,
    val lastModificationReference: String? = null,
    val issuerEuVatNumber: String? = null,
    val issuerRegistrationNumber: String? = null,
    val issuerTaxNumber: String? = null,
    val exchangeRate: BigDecimal? = null,
    val issuerAddress: Address? = null,
    val deliveryPeriodStart: Long? = null,
    val invoiceType: InvoiceForm? = null,
    val id: String,
    val customerCategory: CustomerCategory? = null,
    val customerAddress: Address? = null,
    val customerIban: String? = null,
    val customerTaxNumber: String? = null,
    val issuerSelfEmployed: Boolean? = null,
    val customerName: String? = null,
    val customerShortname: String? = null,
    val customerBankAccountNumber: String? = null,
    val customerEuVatNumber: String? = null,
    val customerCustomIdentifier: String? = null,
    val nextChildNumber: Int? = null,
    val hufNetTotal: BigDecimal? = null,
    val cashAccounting: Boolean? = null,
    val paymentMethod: PaymentMethod2? = null,
    val parentInvoiceNumber: String? = null,
    val hufGrossTotal: BigDecimal? = null,
    val items: List<ItemsItem?>? = null,
    val note1: String? = null,
    val fulfillmentDate: Long? = null,
    val modifyWithoutMaster: Boolean? = null,
    val note2: String? = null,
    val issuerSwift: String? = null,
    val note3: String? = null,
    val pdfLanguage: String? = null,
    val pdfType: PdfPreviewType? = null,
    val customerSwift: String? = null,
    val grossTotal: BigDecimal? = null,
    val hufTotalDue: BigDecimal? = null,
    val totalDue: BigDecimal? = null,
    var extras: Extras? = null,
    val vatSubTotals: List<VatSubTotalsItem?>? = null,
    val hufVatTotal: BigDecimal? = null,
    val creatorUserLogin: String? = null,
    val vatTotal: Double? = null,
    val invoiceNumber: String? = null,
    val currency: String? = null,
    val issueDate: Long? = null,
    val issuerIban: String? = null,
    val draftId: String? = null,
    val issuerName: String? = null,
    val issuerShortname: String? = null,
    val issuerNameUsed: UsedNameType? = null,
    val issuerBankAccountNumber: String? = null,
    val parentId: String? = null,
    val issuerSmallTaxpayer: Boolean? = null,
    val deliveryPeriodEnd: Long? = null,
    val netTotal: BigDecimal? = null,
    val category: InvoiceOperation2? = null,
    var periodicalSettlement: Boolean? = null,

    ) : Serializable {
    // Recomputed on each read and not stored, so it follows any copy with a new grossTotal. A null
    // grossTotal yields an empty string without calling the formatter. A null currency is still
    // passed through to formatAmount. Being declared in the body, it is not part of equals or
    // copy.
    val grossTotalText: String
        get() = grossTotal?.let { grossTotal -> NumberFormatUtils.formatAmount(grossTotal, currency) }
            ?: ""

    // Same rule as grossTotalText, applied to netTotal: a null total gives an empty string.
    val netTotalText: String
        get() = netTotal?.let { netTotal -> NumberFormatUtils.formatAmount(netTotal, currency) }
            ?: ""
}
