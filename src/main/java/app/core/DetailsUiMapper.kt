package app.core

import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel

/**
 * Fills the details step of the create-invoice flow from an existing invoice or a template.
 */
object DetailsUiMapper {

    fun fromInvoicesItem(invoicesItem: InvoicesItem): DetailsUIModel =
        DetailsUIModel.fromInvoiceResponse(invoicesItem.invoice, invoicesItem.invoicePad).apply {
            originalInvoiceCategory = invoicesItem.originalInvoiceCategory
        }

    /**
     * The reverse of the template's addDetails: a PREPAYMENT template gives a prepayment, any other
     * an ordinary invoice, and a template without a currency gives none.
     */
    fun fromTemplate(template: TemplateWithPadType): DetailsUIModel {
        val invoiceTemplate = template.invoiceTemplate
        return DetailsUIModel(
            invoiceCategories = if (invoiceTemplate.category == InvoiceOperation2.PREPAYMENT)
                InvoiceCategory2.PREPAYMENT else InvoiceCategory2.STANDARD,
            invoiceType = invoiceTemplate.invoiceType,
            invoicePadId = template.invoicePad?.run { Pair(id, prefix) },
            invoicePaymentMethod = invoiceTemplate.paymentMethod?.let { Pair(it, it.ordinal) },
            invoiceCurrencies = invoiceTemplate.currency?.let { DetailsUIModel.currencyFromCode(it) },
            invoiceCurrencyExchangeRate = invoiceTemplate.exchangeRate,
            invoiceLanguage = invoiceTemplate.pdfLanguage?.let { Pair(it, InvoicePdfLanguage.all.indexOf(it)) },
            periodicalSettlement = invoiceTemplate.periodicalSettlement
        )
    }
}
