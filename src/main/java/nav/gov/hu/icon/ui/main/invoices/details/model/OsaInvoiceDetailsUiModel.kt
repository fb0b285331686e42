/*
 * Turns an invoice query response in one of three schema versions, together with the invoice's row
 * from the digest list, into a single serializable model of display-ready strings for the invoice
 * details screen. Each fromVxResponse factory reads its own response shape for invoice data,
 * supplier, customer, references, notes and, from v2 on, the fiscal representative. Identifiers,
 * issue and delivery dates, category and tags come from the row item instead. Each factory formats
 * dates and amounts before storing them, and hands the summary block to the matching summaryFromVx
 * helper, which returns a normal or simplified summary model behind BaseWithMarker. The factories
 * keep no state between calls and use the Context only for string resources and the getCountryName
 * address preview.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import android.content.Context
import androidx.annotation.Keep
import hu.gov.nav.szamlazo.R
import java.io.Serializable
import nav.gov.hu.icon.network.model.osa.details.common.getCountryName
import nav.gov.hu.icon.network.model.osa.details.common.toPrintableText
import nav.gov.hu.icon.network.model.osa.details.v1.InvoiceResultResponseV1
import nav.gov.hu.icon.network.model.osa.details.v1.InvoiceSummary
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceResultResponseV2
import nav.gov.hu.icon.network.model.osa.details.v3.InvoiceResultResponseV3
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceAppearance
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem
import nav.gov.hu.icon.network.model.osa.invoices.response.Source
import nav.gov.hu.icon.network.model.osa.invoices.response.isTechnicalAnnulmentPossible
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.invoices.InvoiceVersion
import app.core.BaseWithMarker
import util.asArrayList
import util.cleanLabel
import util.extractTaxpayerId
import util.formatDecimal
import util.formatDefaultDate
import util.formatPercentValue
import util.formatZoned
import util.isHufCode
import util.toLongStringResId

@Keep
data class OsaInvoiceDetailsUiModel(
    val invoiceDirection: InvoiceDirection,
    val masterId: String,
    val invoiceCurrency: String,
    val invoiceVersion: InvoiceVersion,
    val source: Source?,
    val isAnnulmentPossible: Boolean,
    val invoiceReferenceData: InvoiceReferenceData? = null,
    val invoiceCategory: String,
    val invoiceNumber: String,
    val tags: List<String>,
    val transactionId: String?,
    val sha256: String?,
    val version: String?,
    val appliedExchangeRate: String?,
    val periodicalSettlement: Boolean?,
    val cashAccountingIndicator: Boolean?,
    val invoiceDelivery: String?,
    val invoiceDeliveryPeriod: String?,
    val invoiceIssueDate: String,
    val invoiceAccountingDeliveryDate: String?,
    val paymentDate: String?,
    val notes: List<OsaNoteUiModel>? = null,
    val supplierUiModel: OsaSupplierUiModel,
    val customerUiModel: OsaCustomerUiModel? = null,
    val fiscalRepresentativeUiModel: OsaFiscalRepresentativeUiModel? = null,
    val summaryUiModel: BaseWithMarker? = null,
): Serializable {

    // Builds the details model from the v1, v2 and v3 invoice query responses.
    companion object {

        /**
         * Maps a version 1 response, or returns null without building anything when the response
         * carries no invoiceExchange. Values that identify the listing entry (master id, source,
         * invoice number, transaction id, request version, issue and delivery dates, category and
         * tags) come from item. Currency, hash, exchange rate, settlement flags, accounting and
         * payment dates, parties, notes and amounts come from the response. The v1 shape has no
         * fiscal representative, so that field keeps its null default, and the customer's VAT
         * status is set to null.
         */
        fun fromV1Response(
            context: Context,
            item: InvoiceDigestRequestRowItem,
            invoiceVersion: InvoiceVersion,
            direction: InvoiceDirection,
            response: InvoiceResultResponseV1,
        ): OsaInvoiceDetailsUiModel? {
            // This elvis return is the only null exit in this factory. Every later step reads
            // through invoiceExchange without further checks on the head.
            val invoiceExchange =
                response.invoiceResult.invoice.invoiceExchange ?: return null
            val invoiceHead = invoiceExchange.invoiceHead
            // Reached through invoiceExchange again rather than through invoiceHead. Both paths
            // point at the same head object, so they give the same value.
            val invoiceData = invoiceExchange.invoiceHead.invoiceData
            val supplierInfo = invoiceHead.supplierInfo
            val customerInfo = invoiceHead.customerInfo
            val invoiceSummary = invoiceExchange.invoiceSummary
            val invoiceReference = invoiceExchange.invoiceReference
            val invoiceMasterId = item.invoiceMasterId
            val source = item.source
            // The enum name of the currency code is stored as invoiceCurrency. The same expression
            // is passed to summaryFromV1, where formatDecimal uses it for every non-HUF amount.
            val invoiceCurrency = invoiceData.currencyCode.name
            // Whether technical annulment is allowed is decided from the row item alone by
            // isTechnicalAnnulmentPossible, not from the detailed response.
            val isAnnulmentPossible = item.isTechnicalAnnulmentPossible()
            // Reference data exists only when the response carries an invoiceReference. In v1 the
            // last modification reference is copied as is, and the issue date goes through
            // formatDefaultDate. The timestamp is rendered with the pattern year. month. day.,
            // hour:minute. The v2 and v3 factories fill neither date.
            val invoiceReferenceData = invoiceReference?.let {
                InvoiceReferenceData(
                    originalInvoiceNumber = it.originalInvoiceNumber,
                    lastModificationReference = it.lastModificationReference,
                    modificationIssueDate = it.modificationIssueDate.formatDefaultDate(),
                    modificationTimestamp = it.modificationTimestamp.formatZoned("yyyy. MM. dd., HH:mm")
                )
            }

            // The category label comes from the row item's category through its long string
            // resource id, and then passes through cleanLabel before display.
            val invoiceCategory = context.getString(item.invoiceCategory.toLongStringResId())
                .cleanLabel()
            val invoiceNumber = item.invoiceNumber
            // Tags are built by invoiceLabels from the row item alone, so they do not depend on
            // which response version is mapped.
            val tags = invoiceLabels(context, item)
            val transactionId = item.transactionId
            // The electronic invoice hash is taken from the response's invoice data and shown as
            // the sha256 value without reformatting.
            val sha256 = invoiceData.electronicInvoiceHash
            val version = item.originalRequestVersion
            // The exchange rate is stored as its toString text, with none of the decimal
            // formatting that the summary amounts get.
            val appliedExchangeRate = invoiceData.exchangeRate.toString()
            val periodicalSettlement = invoiceData.periodicalSettlement
            val cashAccountingIndicator = invoiceData.cashAccountingIndicator
            // The issue date comes from the row item. The accounting delivery and payment dates
            // below come from the response's invoice data.
            val invoiceIssueDate = item.invoiceIssueDate.formatDefaultDate()
            // A delivery period is shown only when a start date exists and formats to a non-null
            // value; the end is optional. With a formatted start S and end E the text is "S - E".
            // With no end, or an end that formats to null, it is "S - " with an empty tail.
            val invoiceDeliveryPeriod = invoiceData.invoiceDeliveryPeriodStart?.let { start ->
                start.formatDefaultDate()?.plus(" - " + (invoiceData.invoiceDeliveryPeriodEnd?.formatDefaultDate() ?: ""))
            }
            // The delivery date is read from the row item rather than the response, and is null
            // when the item has none.
            val invoiceDelivery = item.invoiceDelivery?.formatDefaultDate()
            val invoiceAccountingDeliveryDate =
                invoiceData.invoiceAccountingDeliveryDate?.formatDefaultDate()
            // Accounting delivery and payment dates are each null when the response omits them, so
            // the view can hide those rows.
            val paymentDate = invoiceData.paymentDate?.formatDefaultDate()
            // Each additional data entry becomes a note with its name, value and description, in
            // response order. A missing list gives null notes rather than an empty list.
            val notes = invoiceData.additionalInvoiceData?.map {
                OsaNoteUiModel(
                    title = it.dataName,
                    value = it.dataValue,
                    description = it.dataDescription,
                )
            }

            // The supplier model is built unconditionally. The address parts read from
            // detailedAddress are null when that object is absent. The individual exemption label
            // is added only when the flag is exactly true; false and null both leave it null. Tax
            // numbers go through toPrintableText.
            val supplierUiModel = OsaSupplierUiModel(
                supplierName = supplierInfo.supplierName,
                address = supplierInfo.supplierAddress.toPrintableText(),
                previewAddress = supplierInfo.supplierAddress.getCountryName(context),
                region = supplierInfo.supplierAddress.detailedAddress?.region,
                building = supplierInfo.supplierAddress.detailedAddress?.building,
                staircase = supplierInfo.supplierAddress.detailedAddress?.staircase,
                floor = supplierInfo.supplierAddress.detailedAddress?.floor,
                door = supplierInfo.supplierAddress.detailedAddress?.door,
                individualExemption = if (supplierInfo.individualExemption == true) context.getString(
                    R.string.lbl_osa_invoice_individual_exemption
                ).asArrayList<String>() else null,
                supplierTaxNumber = supplierInfo.supplierTaxNumber.toPrintableText(),
                communityVatNumber = supplierInfo.communityVatNumber,
                groupMemberTaxNumber = supplierInfo.groupMemberTaxNumber?.toPrintableText(),
                supplierBankAccountNumber = supplierInfo.supplierBankAccountNumber,
                exciseLicenceNumber = supplierInfo.exciseLicenceNum,
            )
            // The customer is optional; with no customerInfo the model's customer stays null. The
            // v1 customer carries no VAT status, so customerVatStatus is set to null.
            val customerUiModel = customerInfo?.let {
                OsaCustomerUiModel(
                    customerName = it.customerName,
                    address = it.customerAddress.toPrintableText(),
                    previewAddress = it.customerAddress.getCountryName(context),
                    region = it.customerAddress.detailedAddress?.region,
                    building = it.customerAddress.detailedAddress?.building,
                    staircase = it.customerAddress.detailedAddress?.staircase,
                    floor = it.customerAddress.detailedAddress?.floor,
                    door = it.customerAddress.detailedAddress?.door,
                    customerTaxNumber = it.customerTaxNumber?.toPrintableText(),
                    thirdStateTaxId = it.thirdStateTaxId,
                    communityVatNumber = it.communityVatNumber,
                    groupMemberTaxNumber = it.groupMemberTaxNumber?.toPrintableText(),
                    customerBankAccountNumber = it.customerBankAccountNumber,
                    customerVatStatus = null,
                )
            }

            // A null result here means the summary had neither a normal nor a simplified block,
            // and the details model then carries no summary.
            val summary = summaryFromV1(invoiceSummary, invoiceData.currencyCode.name)

            // Every computed value is passed by name. fiscalRepresentativeUiModel is left out, so
            // it takes its null default.
            return OsaInvoiceDetailsUiModel(
                invoiceDirection = direction,
                masterId = invoiceMasterId,
                invoiceCurrency = invoiceCurrency,
                invoiceVersion = invoiceVersion,
                source = source,
                isAnnulmentPossible = isAnnulmentPossible,
                invoiceReferenceData = invoiceReferenceData,
                invoiceCategory = invoiceCategory,
                invoiceNumber = invoiceNumber,
                tags = tags,
                transactionId = transactionId,
                sha256 = sha256,
                version = version,
                appliedExchangeRate = appliedExchangeRate,
                periodicalSettlement = periodicalSettlement,
                cashAccountingIndicator = cashAccountingIndicator,
                invoiceIssueDate = invoiceIssueDate,
                invoiceDeliveryPeriod = invoiceDeliveryPeriod,
                invoiceDelivery = invoiceDelivery,
                invoiceAccountingDeliveryDate = invoiceAccountingDeliveryDate,
                paymentDate = paymentDate,
                notes = notes,
                supplierUiModel = supplierUiModel,
                customerUiModel = customerUiModel,
                summaryUiModel = summary
            )
        }

        /**
         * Maps a version 2 response, which nests the invoice under invoiceMain and keeps header
         * data in invoiceDetail. It differs from fromV1Response in three ways: it has no early
         * null return, the reference keeps only the modification index and no dates, and an
         * optional fiscal representative is mapped. The summary comes from summaryFromV2, which
         * also formats HUF net and gross totals.
         */
        fun fromV2Response(
            context: Context,
            item: InvoiceDigestRequestRowItem,
            invoiceVersion: InvoiceVersion,
            direction: InvoiceDirection,
            response: InvoiceResultResponseV2,
        ): OsaInvoiceDetailsUiModel? {
            // The path from invoiceResult to invoiceDetail is read without null checks, so each
            // level must be present in the parsed v2 response.
            val invoiceMain = response.invoiceResult.invoice.invoiceMain
            val invoice = invoiceMain.invoice
            val invoiceHead = invoice.invoiceHead
            val invoiceData = invoiceHead.invoiceDetail
            val supplierInfo = invoiceHead.supplierInfo
            val customerInfo = invoiceHead.customerInfo
            val invoiceSummary = invoice.invoiceSummary
            val fiscalRepresentativeInfo = invoiceHead.fiscalRepresentativeInfo
            val invoiceReference = invoice.invoiceReference
            val invoiceMasterId = item.invoiceMasterId
            val source = item.source
            val invoiceCurrency = invoiceData.currencyCode.name
            val isAnnulmentPossible = item.isTechnicalAnnulmentPossible()
            // The reference's modificationIndex is turned into text with toString, so an index of
            // 3 becomes "3". Issue date and timestamp are set to null.
            val invoiceReferenceData = invoiceReference?.let {
                InvoiceReferenceData(
                    originalInvoiceNumber = it.originalInvoiceNumber,
                    lastModificationReference = it.modificationIndex.toString(),
                    modificationIssueDate = null,
                    modificationTimestamp = null,
                )
            }

            // Category, tags, identifiers and the issue date follow the same row-item rules as in
            // fromV1Response.
            val invoiceCategory =
                context.getString(item.invoiceCategory.toLongStringResId()).cleanLabel()
            val invoiceNumber = item.invoiceNumber
            val tags = invoiceLabels(context, item)
            val transactionId = item.transactionId
            val sha256 = invoiceData.electronicInvoiceHash
            val version = item.originalRequestVersion
            val appliedExchangeRate = invoiceData.exchangeRate.toString()
            val periodicalSettlement = invoiceData.periodicalSettlement
            val cashAccountingIndicator = invoiceData.cashAccountingIndicator
            val invoiceIssueDate = item.invoiceIssueDate.formatDefaultDate()
            // The period text follows the same rule as in v1: "S - E", or "S - " when the end is
            // missing, and null when there is no start that formats.
            val invoiceDeliveryPeriod = invoiceData.invoiceDeliveryPeriodStart?.let { start ->
                start.formatDefaultDate()?.plus(" - " + (invoiceData.invoiceDeliveryPeriodEnd?.formatDefaultDate() ?: ""))
            }
            val invoiceDelivery = item.invoiceDelivery?.formatDefaultDate()
            val invoiceAccountingDeliveryDate =
                invoiceData.invoiceAccountingDeliveryDate?.formatDefaultDate()
            val paymentDate = invoiceData.paymentDate?.formatDefaultDate()
            // A missing additional data list gives null notes, as in v1.
            val notes = invoiceData.additionalInvoiceData?.map {
                OsaNoteUiModel(
                    title = it.dataName,
                    value = it.dataValue,
                    description = it.dataDescription,
                )
            }

            // The supplier mapping is the same as in v1, including the exemption label shown only
            // for a true flag.
            val supplierUiModel = OsaSupplierUiModel(
                supplierName = supplierInfo.supplierName,
                address = supplierInfo.supplierAddress.toPrintableText(),
                previewAddress = supplierInfo.supplierAddress.getCountryName(context),
                region = supplierInfo.supplierAddress.detailedAddress?.region,
                building = supplierInfo.supplierAddress.detailedAddress?.building,
                staircase = supplierInfo.supplierAddress.detailedAddress?.staircase,
                floor = supplierInfo.supplierAddress.detailedAddress?.floor,
                door = supplierInfo.supplierAddress.detailedAddress?.door,
                individualExemption = if (supplierInfo.individualExemption == true) context.getString(
                    R.string.lbl_osa_invoice_individual_exemption
                ).asArrayList<String>() else null,
                supplierTaxNumber = supplierInfo.supplierTaxNumber.toPrintableText(),
                communityVatNumber = supplierInfo.communityVatNumber,
                groupMemberTaxNumber = supplierInfo.groupMemberTaxNumber?.toPrintableText(),
                supplierBankAccountNumber = supplierInfo.supplierBankAccountNumber,
                exciseLicenceNumber = supplierInfo.exciseLicenceNum,
            )
            // The customer mapping is the same as in v1, and the VAT status is again set to null.
            val customerUiModel = customerInfo?.let {
                OsaCustomerUiModel(
                    customerName = it.customerName,
                    address = it.customerAddress.toPrintableText(),
                    previewAddress = it.customerAddress.getCountryName(context),
                    region = it.customerAddress.detailedAddress?.region,
                    building = it.customerAddress.detailedAddress?.building,
                    staircase = it.customerAddress.detailedAddress?.staircase,
                    floor = it.customerAddress.detailedAddress?.floor,
                    door = it.customerAddress.detailedAddress?.door,
                    customerTaxNumber = it.customerTaxNumber?.toPrintableText(),
                    thirdStateTaxId = it.thirdStateTaxId,
                    communityVatNumber = it.communityVatNumber,
                    groupMemberTaxNumber = it.groupMemberTaxNumber?.toPrintableText(),
                    customerBankAccountNumber = it.customerBankAccountNumber,
                    customerVatStatus = null,
                )
            }
            // The fiscal representative is optional; without fiscalRepresentativeInfo the field
            // stays null. When present, its address is split like the supplier's and its tax
            // number goes through toPrintableText.
            val fiscalRepresentativeUiModel = fiscalRepresentativeInfo?.let {
                OsaFiscalRepresentativeUiModel(
                    fiscalRepresentativeName = it.fiscalRepresentativeName,
                    address = it.fiscalRepresentativeAddress.toPrintableText(),
                    previewAddress = it.fiscalRepresentativeAddress.getCountryName(context),
                    region = it.fiscalRepresentativeAddress.detailedAddress?.region,
                    building = it.fiscalRepresentativeAddress.detailedAddress?.building,
                    staircase = it.fiscalRepresentativeAddress.detailedAddress?.staircase,
                    floor = it.fiscalRepresentativeAddress.detailedAddress?.floor,
                    door = it.fiscalRepresentativeAddress.detailedAddress?.door,
                    taxNumber = it.fiscalRepresentativeTaxNumber.toPrintableText(),
                )
            }

            // summaryFromV2 takes the v2 InvoiceSummary class, which differs from the v1 class, so
            // the summary helpers cannot be swapped between versions.
            val summary = summaryFromV2(invoiceSummary, invoiceData.currencyCode.name)

            // Unlike the v1 call, this one also passes the fiscal representative.
            return OsaInvoiceDetailsUiModel(
                invoiceDirection = direction,
                masterId = invoiceMasterId,
                invoiceCurrency = invoiceCurrency,
                invoiceVersion = invoiceVersion,
                source = source,
                isAnnulmentPossible = isAnnulmentPossible,
                invoiceReferenceData = invoiceReferenceData,
                invoiceCategory = invoiceCategory,
                invoiceNumber = invoiceNumber,
                tags = tags,
                transactionId = transactionId,
                sha256 = sha256,
                version = version,
                appliedExchangeRate = appliedExchangeRate,
                periodicalSettlement = periodicalSettlement,
                cashAccountingIndicator = cashAccountingIndicator,
                invoiceIssueDate = invoiceIssueDate,
                invoiceDeliveryPeriod = invoiceDeliveryPeriod,
                invoiceDelivery = invoiceDelivery,
                invoiceAccountingDeliveryDate = invoiceAccountingDeliveryDate,
                paymentDate = paymentDate,
                notes = notes,
                supplierUiModel = supplierUiModel,
                customerUiModel = customerUiModel,
                fiscalRepresentativeUiModel = fiscalRepresentativeUiModel,
                summaryUiModel = summary
            )
        }

        /**
         * Maps a version 3 response. The path to the invoice and the reference handling match
         * fromV2Response. It differs in the customer, whose fields may each be missing, and in the
         * summary, where summaryFromV3 needs the Context to localize VAT exemption cases.
         */
        fun fromV3Response(
            context: Context,
            item: InvoiceDigestRequestRowItem,
            invoiceVersion: InvoiceVersion,
            direction: InvoiceDirection,
            response: InvoiceResultResponseV3,
        ): OsaInvoiceDetailsUiModel? {
            // Same unchecked nesting as in v2: invoiceMain, then invoice, then invoiceHead and
            // invoiceDetail.
            val invoiceMain = response.invoiceResult.invoice.invoiceMain
            val invoice = invoiceMain.invoice
            val invoiceHead = invoice.invoiceHead
            val invoiceData = invoiceHead.invoiceDetail
            val supplierInfo = invoiceHead.supplierInfo
            val customerInfo = invoiceHead.customerInfo
            val invoiceSummary = invoice.invoiceSummary
            val fiscalRepresentativeInfo = invoiceHead.fiscalRepresentativeInfo
            val invoiceReference = invoice.invoiceReference
            val invoiceMasterId = item.invoiceMasterId
            val source = item.source
            val invoiceCurrency = invoiceData.currencyCode.name
            val isAnnulmentPossible = item.isTechnicalAnnulmentPossible()
            // As in v2, only the original invoice number and the modification index as text are
            // kept, and both dates are null.
            val invoiceReferenceData = invoiceReference?.let {
                InvoiceReferenceData(
                    originalInvoiceNumber = it.originalInvoiceNumber,
                    lastModificationReference = it.modificationIndex.toString(),
                    modificationIssueDate = null,
                    modificationTimestamp = null,
                )
            }

            // Category, tags, identifiers, dates and notes below follow the same rules as in the
            // v1 and v2 factories.
            val invoiceCategory =
                context.getString(item.invoiceCategory.toLongStringResId()).cleanLabel()
            val invoiceNumber = item.invoiceNumber
            val tags = invoiceLabels(context, item)
            val transactionId = item.transactionId
            val sha256 = invoiceData.electronicInvoiceHash
            val version = item.originalRequestVersion
            val appliedExchangeRate = invoiceData.exchangeRate.toString()
            val periodicalSettlement = invoiceData.periodicalSettlement
            val cashAccountingIndicator = invoiceData.cashAccountingIndicator
            val invoiceIssueDate = item.invoiceIssueDate.formatDefaultDate()
            val invoiceDeliveryPeriod = invoiceData.invoiceDeliveryPeriodStart?.let { start ->
                start.formatDefaultDate()?.plus(" - " + (invoiceData.invoiceDeliveryPeriodEnd?.formatDefaultDate() ?: ""))
            }
            val invoiceDelivery = item.invoiceDelivery?.formatDefaultDate()
            val invoiceAccountingDeliveryDate =
                invoiceData.invoiceAccountingDeliveryDate?.formatDefaultDate()
            val paymentDate = invoiceData.paymentDate?.formatDefaultDate()
            val notes = invoiceData.additionalInvoiceData?.map {
                OsaNoteUiModel(
                    title = it.dataName,
                    value = it.dataValue,
                    description = it.dataDescription,
                )
            }

            val supplierUiModel = OsaSupplierUiModel(
                supplierName = supplierInfo.supplierName,
                address = supplierInfo.supplierAddress.toPrintableText(),
                previewAddress = supplierInfo.supplierAddress.getCountryName(context),
                region = supplierInfo.supplierAddress.detailedAddress?.region,
                building = supplierInfo.supplierAddress.detailedAddress?.building,
                staircase = supplierInfo.supplierAddress.detailedAddress?.staircase,
                floor = supplierInfo.supplierAddress.detailedAddress?.floor,
                door = supplierInfo.supplierAddress.detailedAddress?.door,
                individualExemption = if (supplierInfo.individualExemption == true) context.getString(
                    R.string.lbl_osa_invoice_individual_exemption
                ).asArrayList<String>() else null,
                supplierTaxNumber = supplierInfo.supplierTaxNumber.toPrintableText(),
                communityVatNumber = supplierInfo.communityVatNumber,
                groupMemberTaxNumber = supplierInfo.groupMemberTaxNumber?.toPrintableText(),
                supplierBankAccountNumber = supplierInfo.supplierBankAccountNumber,
                exciseLicenceNumber = supplierInfo.exciseLicenceNum,
            )
            // Every customer field in v3 is optional. A missing name or address shows "-", and the
            // other address parts are null. Tax data sits under customerVatData: the customer tax
            // number is reduced by extractTaxpayerId, while the group member number nested in it
            // is formatted with toPrintableText. A VAT status, when present, is replaced by the
            // text of its string resource; this is the only factory that sets it.
            val customerUiModel = customerInfo?.let {
                OsaCustomerUiModel(
                    customerName = it.customerName ?: "-",
                    address = it.customerAddress?.toPrintableText() ?: "-",
                    previewAddress = it.customerAddress?.getCountryName(context),
                    region = it.customerAddress?.detailedAddress?.region,
                    building = it.customerAddress?.detailedAddress?.building,
                    staircase = it.customerAddress?.detailedAddress?.staircase,
                    floor = it.customerAddress?.detailedAddress?.floor,
                    door = it.customerAddress?.detailedAddress?.door,
                    customerTaxNumber = it.customerVatData?.customerTaxNumber?.extractTaxpayerId(),
                    thirdStateTaxId = it.customerVatData?.thirdStateTaxId,
                    communityVatNumber = it.customerVatData?.communityVatNumber,
                    groupMemberTaxNumber = it.customerVatData?.customerTaxNumber?.groupMemberTaxNumber?.toPrintableText(),
                    customerBankAccountNumber = it.customerBankAccountNumber,
                    customerVatStatus = it.customerVatStatus?.let { context.getString(it.stringRes) }
                )
            }
            // The fiscal representative is optional and is mapped exactly as in v2.
            val fiscalRepresentativeUiModel = fiscalRepresentativeInfo?.let {
                OsaFiscalRepresentativeUiModel(
                    fiscalRepresentativeName = it.fiscalRepresentativeName,
                    address = it.fiscalRepresentativeAddress.toPrintableText(),
                    previewAddress = it.fiscalRepresentativeAddress.getCountryName(context),
                    region = it.fiscalRepresentativeAddress.detailedAddress?.region,
                    building = it.fiscalRepresentativeAddress.detailedAddress?.building,
                    staircase = it.fiscalRepresentativeAddress.detailedAddress?.staircase,
                    floor = it.fiscalRepresentativeAddress.detailedAddress?.floor,
                    door = it.fiscalRepresentativeAddress.detailedAddress?.door,
                    taxNumber = it.fiscalRepresentativeTaxNumber.toPrintableText(),
                )
            }

            // Only this summary helper takes the Context, because it resolves exemption reason
            // strings for simplified entries.
            val summary = summaryFromV3(context, invoiceSummary, invoiceData.currencyCode.name)

            return OsaInvoiceDetailsUiModel(
                invoiceDirection = direction,
                masterId = invoiceMasterId,
                invoiceCurrency = invoiceCurrency,
                invoiceVersion = invoiceVersion,
                source = source,
                isAnnulmentPossible = isAnnulmentPossible,
                invoiceReferenceData = invoiceReferenceData,
                invoiceCategory = invoiceCategory,
                invoiceNumber = invoiceNumber,
                tags = tags,
                transactionId = transactionId,
                sha256 = sha256,
                version = version,
                appliedExchangeRate = appliedExchangeRate,
                periodicalSettlement = periodicalSettlement,
                cashAccountingIndicator = cashAccountingIndicator,
                invoiceIssueDate = invoiceIssueDate,
                invoiceDeliveryPeriod = invoiceDeliveryPeriod,
                invoiceDelivery = invoiceDelivery,
                invoiceAccountingDeliveryDate = invoiceAccountingDeliveryDate,
                paymentDate = paymentDate,
                notes = notes,
                supplierUiModel = supplierUiModel,
                customerUiModel = customerUiModel,
                fiscalRepresentativeUiModel = fiscalRepresentativeUiModel,
                summaryUiModel = summary
            )
        }

        /**
         * Collects up to three display tags from the row item in a fixed order: appearance,
         * payment method, currency. Each tag is added only when the item has that value, so an
         * item with none of them gives an empty list. Appearance and payment method texts are
         * lowercased, while the currency text keeps its case. A new list is created on each call.
         */
        private fun invoiceLabels(
            context: Context, invoice: InvoiceDigestRequestRowItem
        ): MutableList<String> {
            val tags = arrayListOf<String>()
            // ELECTRONIC gets the dedicated e-invoice label instead of the label from its
            // stringRes. Every other appearance uses the label attached to its enum value.
            invoice.invoiceAppearance?.let {
                when (it) {
                    InvoiceAppearance.ELECTRONIC -> tags.add(
                        context.getString(R.string.lbl_invoice_type_e_invoice).lowercase()
                    )

                    else -> tags.add(context.getString(it.stringRes).lowercase())
                }
            }
            // The payment method text is lowercased like the appearance tag, so a label such as
            // "Transfer" shows as "transfer".
            invoice.paymentMethod?.let {
                tags.add(context.getString(it.stringRes).lowercase())
            }

            // The currency label is added without lowercasing, so it appears exactly as the
            // resource gives it.
            invoice.currency?.let {
                tags.add(context.getString(it.stringRes))
            }
            // The source is read but not added as a tag.
            invoice.source
            return tags
        }

        /**
         * Builds the v1 summary. A normal summary wins when present; otherwise the simplified list
         * is used; with neither, null is returned. The v1 normal shape gives a HUF value only for
         * the VAT amount, so HUF net, HUF gross and the per-rate HUF net and gross are left null.
         */
        private fun summaryFromV1(
            invoiceSummary: InvoiceSummary,
            currency: String,
        ): BaseWithMarker? {
            val summaryNormal = invoiceSummary.summaryNormal
            val summarySimplified = invoiceSummary.summarySimplified

            return when {
                // The gross total is not read from the response. It is computed as VAT plus net
                // before formatting, so net 1000 and VAT 270 give 1270, shown in the invoice
                // currency.
                summaryNormal != null -> {
                    OsaSummaryNormalUiModel(
                        netAmount = summaryNormal.invoiceNetAmount.formatDecimal(currency = currency),
                        netAmountHUF = null,
                        vatAmount = summaryNormal.invoiceVatAmount.formatDecimal(currency = currency),
                        vatAmountHUF = summaryNormal.invoiceVatAmountHUF.formatDecimal(currency = InvoiceCurrency.HUF.name),
                        summaryGrossAmount = (summaryNormal.invoiceVatAmount + summaryNormal.invoiceNetAmount)
                            .formatDecimal(
                                currency = currency
                            ),
                        summaryGrossAmountHUF = null,
                        summaryByVatRate = summaryNormal.summaryByVatRate?.map {
                            // One row per VAT rate entry. The percentage is null when the rate has
                            // no vatPercentage, and the HUF VAT amount is null when missing. v1
                            // rows carry no exemption data, so case and reason are null. A null
                            // rate list gives null rather than an empty list.
                            SummaryByVatRate(
                                vatPercentage = it.vatRate.vatPercentage?.formatPercentValue(),
                                vatRateNetAmount = it.vatRateNetAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateNetAmountHUF = null,
                                vatRateVatAmount = it.vatRateVatAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateVatAmountHUF = it.vatRateVatAmountHUF?.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatRateGrossAmount = it.vatRateGrossAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateGrossAmountHUF = null,
                                vatExemptionCase = null,
                                vatExemptionReason = null
                            )
                        },
                    )
                }

                // Each simplified entry yields its VAT content as a percent and its gross amount
                // in the invoice currency. The total gross comes from the summary itself and may
                // be null, and no HUF value is shown in v1.
                summarySimplified != null -> {
                    val list = summarySimplified.map {
                        OsaSummarySimplifiedItem(
                            vatContent = it.vatContent.formatPercentValue(),
                            vatContentGrossAmount = it.vatContentGrossAmount.formatDecimal(currency = currency),
                        )
                    }
                    OsaSummarySimplifiedUiModel(
                        summarySimplifiedItemList = list,
                        invoiceGrossAmount = invoiceSummary.invoiceGrossAmount?.formatDecimal(
                            currency = currency
                        ),
                        invoiceGrossAmountHUF = null
                    )
                }

                else -> null
            }
        }

        /**
         * Builds the v2 summary with the same normal-before-simplified choice as summaryFromV1.
         * Here the normal summary carries HUF net and VAT, so both the invoice-currency and the
         * HUF gross totals are computed as VAT plus net. Per-rate amounts are read from the nested
         * net, VAT and optional gross data objects.
         */
        private fun summaryFromV2(
            invoiceSummary: nav.gov.hu.icon.network.model.osa.details.v2.InvoiceSummary,
            currency: String,
        ): BaseWithMarker? {
            val summaryNormal = invoiceSummary.summaryNormal
            val summarySimplified = invoiceSummary.summarySimplified

            return when {
                // The HUF gross is summed the same way: HUF VAT 2700 and HUF net 10000 give 12700.
                // These HUF totals are filled even when the invoice currency is HUF.
                summaryNormal != null -> {
                    OsaSummaryNormalUiModel(
                        netAmount = summaryNormal.invoiceNetAmount.formatDecimal(currency = currency),
                        netAmountHUF = summaryNormal.invoiceNetAmountHUF.formatDecimal(currency = InvoiceCurrency.HUF.name),
                        vatAmount = summaryNormal.invoiceVatAmount.formatDecimal(currency = currency),
                        vatAmountHUF = summaryNormal.invoiceVatAmountHUF.formatDecimal(currency = InvoiceCurrency.HUF.name),
                        summaryGrossAmount = (summaryNormal.invoiceVatAmount + summaryNormal.invoiceNetAmount)
                            .formatDecimal(
                                currency = currency
                            ),
                        summaryGrossAmountHUF = (summaryNormal.invoiceVatAmountHUF + summaryNormal.invoiceNetAmountHUF)
                            .formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            ),
                        summaryByVatRate = summaryNormal.summaryByVatRate.map {
                            // A missing vatRateGrossData leaves both gross fields of that row
                            // null, while the net and VAT data are read without checks. The
                            // exemption fields stay null in v2.
                            SummaryByVatRate(
                                vatPercentage = it.vatRate.vatPercentage?.formatPercentValue(),
                                vatRateNetAmount = it.vatRateNetData.vatRateNetAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateNetAmountHUF = it.vatRateNetData.vatRateNetAmountHUF.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatRateVatAmount = it.vatRateVatData.vatRateVatAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateVatAmountHUF = it.vatRateVatData.vatRateVatAmountHUF.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatRateGrossAmount = it.vatRateGrossData?.vatRateGrossAmount?.formatDecimal(
                                    currency = currency
                                ),
                                vatRateGrossAmountHUF = it.vatRateGrossData?.vatRateGrossAmountHUF?.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatExemptionCase = null,
                                vatExemptionReason = null,
                            )
                        },
                    )
                }

                // Each simplified entry also shows its HUF gross amount. Unlike the total below,
                // this per-entry HUF value is kept even for HUF invoices.
                summarySimplified != null -> {
                    val text = summarySimplified.map {
                        OsaSummarySimplifiedItem(
                            vatContent = it.vatContent.formatPercentValue(),
                            vatContentGrossAmount = it.vatContentGrossAmount.formatDecimal(currency = currency),
                            vatContentGrossAmountHUF = it.vatContentGrossAmountHUF.formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            ),
                        )
                    }
                    // The total gross and its HUF form come from summaryGrossData and are null
                    // when it is missing. For a currency that passes isHufCode, the HUF total is
                    // null.
                    OsaSummarySimplifiedUiModel(
                        summarySimplifiedItemList = text,
                        invoiceGrossAmount = invoiceSummary.summaryGrossData?.let { d ->
                            d.invoiceGrossAmount.formatDecimal(
                                currency = currency
                            )
                        },
                        invoiceGrossAmountHUF = if (currency.isHufCode()) null else invoiceSummary.summaryGrossData?.let { d ->
                            d.invoiceGrossAmountHUF.formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            )
                        },
                    )
                }

                else -> null
            }
        }

        /**
         * Builds the v3 summary with the same normal-before-simplified choice. The normal branch
         * matches summaryFromV2 but also copies each rate's exemption case and reason unchanged.
         * The simplified branch reads the VAT content from each item's vatRate, turns exemption
         * cases into localized text, and drops the per-entry HUF amounts for HUF invoices.
         */
        private fun summaryFromV3(
            context: Context,
            invoiceSummary: nav.gov.hu.icon.network.model.osa.details.v3.InvoiceSummary,
            currency: String,
        ): BaseWithMarker? {
            val summaryNormal = invoiceSummary.summaryNormal
            val summarySimplified = invoiceSummary.summarySimplified

            return when {
                summaryNormal != null -> {
                    OsaSummaryNormalUiModel(
                        netAmount = summaryNormal.invoiceNetAmount.formatDecimal(currency = currency),
                        netAmountHUF = summaryNormal.invoiceNetAmountHUF.formatDecimal(currency = InvoiceCurrency.HUF.name),
                        vatAmount = summaryNormal.invoiceVatAmount.formatDecimal(currency = currency),
                        vatAmountHUF = summaryNormal.invoiceVatAmountHUF.formatDecimal(currency = InvoiceCurrency.HUF.name),
                        summaryGrossAmount = (summaryNormal.invoiceVatAmount + summaryNormal.invoiceNetAmount)
                            .formatDecimal(
                                currency = currency
                            ),
                        summaryGrossAmountHUF = (summaryNormal.invoiceVatAmountHUF + summaryNormal.invoiceNetAmountHUF)
                            .formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            ),
                        summaryByVatRate = summaryNormal.summaryByVatRate.map {
                            // The exemption case and reason are passed through raw here, without
                            // the localized reason lookup done for simplified entries.
                            SummaryByVatRate(
                                vatPercentage = it.vatRate.vatPercentage?.formatPercentValue(),
                                vatRateNetAmount = it.vatRateNetData.vatRateNetAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateNetAmountHUF = it.vatRateNetData.vatRateNetAmountHUF.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatRateVatAmount = it.vatRateVatData.vatRateVatAmount.formatDecimal(
                                    currency = currency
                                ),
                                vatRateVatAmountHUF = it.vatRateVatData.vatRateVatAmountHUF.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatRateGrossAmount = it.vatRateGrossData?.vatRateGrossAmount?.formatDecimal(
                                    currency = currency
                                ),
                                vatRateGrossAmountHUF = it.vatRateGrossData?.vatRateGrossAmountHUF?.formatDecimal(
                                    currency = InvoiceCurrency.HUF.name
                                ),
                                vatExemptionCase = it.vatRate.vatExemption?.case,
                                vatExemptionReason = it.vatRate.vatExemption?.reason
                            )
                        },
                    )
                }

                summarySimplified != null -> {
                    val list = summarySimplified.map {
                        // Appends the localized exemption reason to the exemption case when one is known.
                        val vatCase = it.vatRate.vatExemption?.case?.let { case ->
                            val vatRateType = VatRateType.findByName(case)
                            // VatRateType.findByName gives null for an unknown case, and then the
                            // raw case is kept. For a case K whose rate type has a reason
                            // resource, the text becomes "K - " followed by that resource string;
                            // otherwise it stays K.
                            if (vatRateType?.vatExemptionReasonRes != null) {
                                "$case - " + context.getString(vatRateType.vatExemptionReasonRes!!)
                            } else {
                                case
                            }
                        }

                        // vatContent is null when the rate has none, and the per-entry HUF gross
                        // is null when the currency passes isHufCode. The unlocalized reason is
                        // also kept separately, next to the combined case text.
                        OsaSummarySimplifiedItem(
                            vatContent = it.vatRate.vatContent?.formatPercentValue(),
                            vatContentGrossAmount = it.vatContentGrossAmount.formatDecimal(currency = currency),
                            vatContentGrossAmountHUF = if (currency.isHufCode()) null else it.vatContentGrossAmountHUF.formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            ),
                            vatExemptionCase = vatCase,
                            vatExemptionReason = it.vatRate.vatExemption?.reason,
                        )
                    }
                    // The totals follow the same summaryGrossData and isHufCode rules as in
                    // summaryFromV2.
                    OsaSummarySimplifiedUiModel(
                        summarySimplifiedItemList = list,
                        invoiceGrossAmount = invoiceSummary.summaryGrossData?.let { d ->
                            d.invoiceGrossAmount.formatDecimal(
                                currency = currency
                            )
                        },
                        invoiceGrossAmountHUF = if (currency.isHufCode()) null else invoiceSummary.summaryGrossData?.let { d ->
                            d.invoiceGrossAmountHUF.formatDecimal(
                                currency = InvoiceCurrency.HUF.name
                            )
                        },
                    )
                }

                else -> null
            }
        }
    }
}
