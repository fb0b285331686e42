/*
 * Holds one invoice record as plain immutable data, with no logic of its own. Every property is
 * nullable and defaults to null, so a caller or deserializer can build an instance from any subset
 * of fields. Invoices nest through relatedInvoices, and line items, addresses, VAT subtotals and
 * extras are kept in separate model types.
 */
package nav.gov.hu.icon.network.model.osz.create.response

import nav.gov.hu.icon.network.model.osz.create.ItemsItem
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType

/**
 * Because this is a data class, equals, hashCode, toString and copy use every property, including
 * the nested relatedInvoices list, so comparing or hashing deep chains walks the whole tree.
 * Properties typed Any? are not checked, so readers must test or cast their runtime type before
 * use. Amounts come in pairs: plain totals beside huf-prefixed ones, with exchangeRate next to
 * them. Nothing here makes the two agree. Dates are raw Long values with no unit fixed by this
 * class.
 */
data class Invoice(
    val invoicePad: InvoicePad? = null,
    val actions: List<String>? = null,
    val relatedInvoices: List<Invoice>? = null,
    val customerForeignVatNumber: Any? = null,
    val accountingDeliveryDate: Any? = null,
    val invoiceDiscount: Any? = null,
    val dueDate: Long? = null,
    val lastModificationReference: Any? = null,
    val issuerEuVatNumber: Any? = null,
    val issuerRegistrationNumber: Any? = null,
    val issuerTaxNumber: String? = null,
    val exchangeRate: Double? = null,
    val issuerAddress: IssuerAddress? = null,
    val deliveryPeriodStart: Any? = null,
    val invoiceType: String? = null,
    val id: String? = null,
    val customerCategory: String? = null,
    val customerAddress: CustomerAddress? = null,
    val customerIban: Any? = null,
    val customerTaxNumber: String? = null,
    val issuerSelfEmployed: Boolean? = null,
    val customerName: String? = null,
    val customerBankAccountNumber: Any? = null,
    val customerEuVatNumber: Any? = null,
    val customerCustomIdentifier: Any? = null,
    val nextChildNumber: Any? = null,
    val hufNetTotal: Double? = null,
    val cashAccounting: Boolean? = null,
    val paymentMethod: String? = null,
    val parentInvoiceNumber: Any? = null,
    val hufGrossTotal: Double? = null,
    val items: List<ItemsItem>? = null,
    val note1: Any? = null,
    val fulfillmentDate: Long? = null,
    val modifyWithoutMaster: Any? = null,
    val note2: Any? = null,
    val issuerSwift: Any? = null,
    val note3: Any? = null,
    val pdfLanguage: String? = null,
    val customerSwift: Any? = null,
    val grossTotal: Double? = null,
    val hufTotalDue: Double? = null,
    val totalDue: Double? = null,
    val extras: Extras? = null,
    val vatSubTotals: List<VatSubTotalsItem>? = null,
    val hufVatTotal: Double? = null,
    val creatorUserLogin: String? = null,
    val vatTotal: Double? = null,
    val invoiceNumber: String? = null,
    val currency: String? = null,
    val issueDate: Long? = null,
    val issuerIban: Any? = null,
    val draftId: Any? = null,
    val issuerName: String? = null,
    val issuerShortname: String? = null,
    val issuerNameUsed: UsedNameType? = null,
    val issuerBankAccountNumber: Any? = null,
    val parentId: Any? = null,
    val issuerSmallTaxpayer: Boolean? = null,
    val deliveryPeriodEnd: Any? = null,
    val netTotal: Double? = null,
    val category: String? = null
)

// Osz create response
