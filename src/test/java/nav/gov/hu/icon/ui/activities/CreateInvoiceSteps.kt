/*
 * Builds the data the create-invoice tests put into the shared CreateInvoiceState singleton, as if
 * the wizard's steps had been filled in. fillSteps assigns each step's model straight to its state
 * field: details, dates, issuer, partner, two cart lines and a summary with a 10% discount and a
 * note. partner and line build single models for tests that swap out part of that data. fillSteps
 * builds its own lines with line, so the cart, discount and summary tests all start from the same
 * prices.
 */
package nav.gov.hu.icon.ui.activities

import app.core.CartStatus
import app.core.CreateInvoiceState
import app.core.InvoiceNotes
import app.core.Prices
import app.core.ProductUiModel
import app.core.TemplateSettings
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

/** The create-invoice steps' data as the wizard's screens leave it in CreateInvoiceState. */
object CreateInvoiceSteps {
    /** The steps' data: details with the pad, dates, the partner, two lines, a 10% discount and a note. */
    fun fillSteps(padId: String) {
        // The pad id is paired with the prefix the created invoice's number starts with. Each enum
        // choice is paired with its own ordinal, so the two halves of a pair always agree.
        CreateInvoiceState.details = DetailsUIModel(
            invoiceCategories = InvoiceCategory2.STANDARD,
            invoiceType = InvoiceForm.PAPER_INVOICE,
            invoicePadId = padId to "SZLA",
            invoicePaymentMethod = PaymentMethod2.TRANSFER to PaymentMethod2.TRANSFER.ordinal,
            invoiceCurrencies = InvoiceCurrency.HUF to InvoiceCurrency.HUF.ordinal,
            invoiceLanguage = InvoicePdfLanguage.HU to InvoicePdfLanguage.HU.ordinal,
        )
        // A fixed millisecond instant, so every run builds the same dates; the issue and
        // fulfilment dates share it.
        val day = 1_767_225_600_000L
        // 86_400_000 ms is one day, so the due date falls exactly eight days after issue.
        CreateInvoiceState.dates = DatesUIModel(issueDate = day, fulfillmentDate = day, dueDate = day + 8 * 86_400_000L)
        CreateInvoiceState.issuer = IssuerUIModel(name = "Teszt Elek", vatNumber = "12345678-1-42")
        CreateInvoiceState.partner = PartnerUIModel(
            partnerName = "Minta Kft.", vatNumber = "87654321-2-41", partnerType = CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER,
            countryCode = "HU", zipCode = "2000", city = "Szentendre", streetName = "Fő", streetType = "utca", houseNumber = "1",
        )
        // Alma is 2 x 1000 = 2000 net, with 540 VAT at 27%, for 2540 gross. Liszt is 3 x 200 = 600
        // net, with 30 VAT at 5%, for 630 gross. Together they make 2600 net and 3170 gross, the
        // figures every discount in the tests starts from.
        CreateInvoiceState.products = listOf(line("Alma", "2", "1000", VatRateType.VAT_27, "0.27"), line("Liszt", "3", "200", VatRateType.VAT_5, "0.05"))
        // A 10% cut of the 2600 net gives 2340 net and 2853 gross, the totals the summary tests
        // look for.
        CreateInvoiceState.summary = SummaryUIModel(
            notes = InvoiceNotes(note1 = "Köszönjük a vásárlást!"),
            discount = TemplateSettings(BigDecimal("10"), DiscountCalculator.DiscountType.PERCENT, null),
        )
    }

    /** A partner of the category, with an other-country (EU) VAT number or none. */
    fun partner(category: CustomerCategory, otherCountryVatNumber: String?) =
        PartnerUIModel(partnerName = "Minta Kft.", partnerType = category, otherCountryVatNumber = otherCountryVatNumber)

    /** A cart line as the product screen leaves it: its unit price, quantity and VAT, prices computed. */
    fun line(name: String, quantity: String, netUnitPrice: String, vatRate: VatRateType, rate: String): ProductUiModel {
        // The rate string must be the fraction that matches vatRate, such as "0.27" for VAT_27 or
        // "0" for the exempt and special rates. recalculate runs before the line takes these
        // prices, so their sums are set when the cart and discount code read them.
        val prices = Prices(BigDecimal(rate), vatRate, BigDecimal(netUnitPrice), null, null, null, null, BigDecimal(quantity), null, null, null, null)
        prices.recalculate()
        // The name fills a second field too. The cart test removes a line by its name and replaces
        // a line added again under the same name, so that field acts as the line's id in the cart.
        val line = ProductUiModel(null, name, null, null, null, null, BigDecimal(quantity), null, null, null, BigDecimal(netUnitPrice), vatRate,
            null, null, null, null, null, null, null, null, null, null, name, null, null, null, null, null, CartStatus.Neutral, null, prices, null,
            true, null, null, null, false)
        return line
    }

}
