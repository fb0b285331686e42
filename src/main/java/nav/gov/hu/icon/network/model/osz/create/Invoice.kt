/*
 * Holds the fields of one invoice being created, from issuer and customer details through items,
 * VAT subtotals and totals, as a single value object with no logic of its own. Every property
 * except oszClient is nullable and defaults to null, so an instance can be built from any subset
 * of fields and the rest left unset. Most properties are read-only, while identifiers, parent
 * links, totals and a few flags are var so they can be set after construction.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.issuer.Address
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the var ones. Changing a var after an instance is used as a key in a hash-based set or map
 * changes its hash, so the entry can no longer be found. copy keeps the current oszClient unless a
 * new one is passed, and a fresh instance gets "MOBIL" when it is omitted. vatTotal and netTotal
 * are Int while the other totals are BigDecimal, so those two hold no fractional part.
 */
data class Invoice(

    val accountingDeliveryDate: Long? = null,

    val customerForeignVatNumber: String? = null,

    val invoiceDiscount: InvoiceDiscount? = null,

    val dueDate: Long? = null,

    val lastModificationReference: String? = null,

    val issuerEuVatNumber: String? = null,

    val issuerRegistrationNumber: String? = null,

    val issuerTaxNumber: String? = null,

    val exchangeRate: BigDecimal? = null,

    val issuerAddress: Address? = null,

    val deliveryPeriodStart: Long? = null,

    val invoiceType: String? = null,

    val customerCategory: CustomerCategory? = null,

    var id: String? = null,

    val customerAddress: CustomerAddress? = null,

    val customerIban: String? = null,

    val customerTaxNumber: String? = null,

    val customerName: String? = null,

    val customerShortname: String? = null,

    val issuerSelfEmployed: Boolean? = null,

    val customerBankAccountNumber: String? = null,

    val customerEuVatNumber: String? = null,

    val customerCustomIdentifier: String? = null,

    var nextChildNumber: Int? = null,

    var hufNetTotal: BigDecimal? = null,

    val cashAccounting: Boolean? = null,

    val paymentMethod: String? = null,

    var hufGrossTotal: BigDecimal? = null,

    var parentInvoiceNumber: String? = null,

    val items: List<ItemsItem>? = null,

    val note1: String? = null,

    val fulfillmentDate: Long? = null,

    var modifyWithoutMaster: Boolean? = null,

    val note2: String? = null,

    val issuerSwift: String? = null,

    val note3: String? = null,

    val pdfLanguage: String? = null,

    val customerSwift: String? = null,

    var grossTotal: BigDecimal? = null,

    var hufTotalDue: BigDecimal? = null,

    var totalDue: BigDecimal? = null,

    val extras: Extras? = null,

    val vatSubTotals: List<VatSubTotalsItem>? = null,

    var hufVatTotal: BigDecimal? = null,

    val creatorUserLogin: String? = null,

    var vatTotal: Int? = null,

    val invoiceNumber: String? = null,

    val currency: String? = null,

    val issueDate: Long? = null,

    val issuerIban: String? = null,

    val draftId: String? = null,

    val issuerName: String? = null,

    val issuerShortname: String? = null,

    val issuerNameUsed: UsedNameType? = null,

    val issuerBankAccountNumber: String? = null,

    val issuerSmallTaxpayer: Boolean? = null,

    var parentId: String? = null,

    val deliveryPeriodEnd: Long? = null,

    var netTotal: Int? = null,

    var category: String? = null,
    var periodicalSettlement: Boolean? = null,

    var pdfType: PdfPreviewType? = null,

    val oszClient: String = "MOBIL"
)
