/*
 * Copies the invoice-creation screen's UI models into a template's invoiceTemplate, with one
 * extension function for each section: details, partner, products, summary and dates. The sections
 * write disjoint sets of fields on the shared invoiceTemplate, so the functions can be called in
 * any order, and a repeated call replaces what the earlier one wrote. Pair-typed UI fields
 * contribute only their first component, and enum values are either stored as they are or
 * converted to their names.
 */
@file:JvmName("GetTemplateListResponseKt")

package nav.gov.hu.icon.network.model.templates.list

import app.core.ItemMapper
import app.core.ProductUiModel
import nav.gov.hu.icon.network.model.osz.create.CustomerAddress
import nav.gov.hu.icon.network.model.osz.create.ItemsItem
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

/**
 * Every header field is overwritten, so a missing value or a failed cast clears what the template
 * held before rather than keeping it.
 */
fun TemplateWithPadType.addDetails(details: DetailsUIModel) {
    (details.invoiceCurrencies?.first as? InvoiceCurrency)?.let {
        // NONE is stored as null, and any other currency is stored by its enum name.
        invoiceTemplate.currency = if (it == InvoiceCurrency.NONE) null else it.name
    }.also {
        if (it == null) {
            invoiceTemplate.currency = null
        }
    }
    invoiceTemplate.invoiceType = details.invoiceType
    invoiceTemplate.invoicePadId = details.invoicePadId?.first
    invoiceTemplate.paymentMethod = details.invoicePaymentMethod?.first as? PaymentMethod2
    invoiceTemplate.pdfLanguage =
        details.invoiceLanguage?.first as? InvoicePdfLanguage
    invoiceTemplate.periodicalSettlement = details.periodicalSettlement
    // Only STANDARD or an unset category give a standard template, and any other category is saved
    // as PREPAYMENT.
    invoiceTemplate.category = when (details.invoiceCategories) {
        InvoiceCategory2.STANDARD -> InvoiceOperation2.STANDARD
        null -> InvoiceOperation2.STANDARD
        else -> InvoiceOperation2.PREPAYMENT
    }
    invoiceTemplate.exchangeRate = details.invoiceCurrencyExchangeRate
}

/**
 * Replaces every customer field and always builds a fresh CustomerAddress, even when every address
 * part is null.
 */
fun TemplateWithPadType.addPartner(partner: PartnerUIModel) {
    invoiceTemplate.customerName = partner.partnerName
    invoiceTemplate.customerShortname = partner.partnerShortname
    invoiceTemplate.customerCustomIdentifier = partner.partnerCode
    invoiceTemplate.customerCategory = partner.partnerType
    invoiceTemplate.customerTaxNumber = partner.vatNumber
    invoiceTemplate.customerEuVatNumber = partner.otherCountryVatNumber
    invoiceTemplate.customerForeignVatNumber = partner.thirdCountryVatNumber
    invoiceTemplate.customerBankAccountNumber = partner.bankAccountNumber
    invoiceTemplate.customerIban = partner.IBANNumber
    invoiceTemplate.customerSwift = partner.SWIFTCode
    invoiceTemplate.customerAddress =
        CustomerAddress(
            country = partner.countryCode,
            zipCode = partner.zipCode,
            city = partner.city,
            publicPlaceType = partner.streetType,
            street = partner.streetName,
            streetNumber = partner.houseNumber,
            stairCase = partner.stairCase,
            building = partner.building,
            floor = partner.floor,
            door = partner.door
        )
}

/**
 * Converts the cart in order through ItemMapper and replaces the item list, so an empty cart
 * stores an empty list, not null.
 */
fun TemplateWithPadType.addProducts(productCart: List<ProductUiModel>) {
    val list: MutableList<ItemsItem> = ArrayList()
    for (product in productCart) {
        list.add(ItemMapper.instance.toInvoiceItem(product))
    }
    invoiceTemplate.items = list
}

/**
 * The three notes follow the notes object, so a null notes object clears all of them.
 */
fun TemplateWithPadType.addSummary(summary: SummaryUIModel) {
    invoiceTemplate.note1 = summary.notes?.note1
    invoiceTemplate.note2 = summary.notes?.note2
    invoiceTemplate.note3 = summary.notes?.note3
    // totalDue keeps its previous value when there is no normal total, and otherwise takes the
    // modified amount.
    summary.normalTotalDue?.let { invoiceTemplate.totalDue = it.modified }
    // A null discount, or a SUM discount whose basis is neither NET nor GROSS, leaves the template
    // with no discount.
    invoiceTemplate.invoiceDiscount = summary.discount?.let {
        when (it.discountType) {
            // A percent discount fills only discountPercent, so a value of 10 gives
            // discountPercent 10 and discountType "PERCENT".
            DiscountCalculator.DiscountType.PERCENT -> InvoiceDiscount(
                discountPercent = it.discountValue,
                discountType = it.discountType.name
            )
            DiscountCalculator.DiscountType.SUM -> {
                when (it.sumBasis) {
                    // A sum discount also records its basis name, so 500 on NET gives discountSum
                    // 500, discountType "SUM" and discountSumType "NET".
                    DiscountCalculator.SumBasis.NET, DiscountCalculator.SumBasis.GROSS -> {
                        InvoiceDiscount(
                            discountSum = it.discountValue,
                            discountType = it.discountType.name,
                            discountSumType = it.sumBasis!!.name
                        )
                    }
                    else -> null
                }
            }
        }
    }
}

/**
 * Both dates are copied as they are, so null dates clear the stored ones.
 */
fun TemplateWithPadType.addDates(dates: DatesUIModel) {
    invoiceTemplate.dueDate = dates.dueDate
    invoiceTemplate.fulfillmentDate = dates.fulfillmentDate
}
