/*
 * Builds the invoice-details navigation argument from either of two network invoice shapes,
 * turning each selectable setting into a pair of the chosen item and an integer index. fromInvoice
 * parses string fields by enum name and fails on missing ones. fromInvoiceResponse takes
 * already-typed values and fills gaps with defaults. Both route currency through currencyFromCode,
 * so they encode currency positions the same way.
 */
package nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels

import androidx.annotation.Keep
import app.core.CreateInvoiceState
import app.core.ItemKind
import app.core.NavArgsBase
import kotlin.Pair
import app.core.SerializableValue
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2

/**
 * Every field is a mutable var. invoiceType is the only one without a default, so callers must
 * always supply it. The Pair fields hold an item plus the integer index paired with it; the
 * factories fill that index from an ordinal, a list position or a fixed number.
 */
@Keep
data class DetailsUIModel(var id: String? = null,
                          var grossTotal: BigDecimal? = null,
                          var hufGrossTotal: BigDecimal? = null,
                          var hufNetTotal: BigDecimal? = null,
                          var hufTotalDue: BigDecimal? = null,
                          var hufVatTotal: BigDecimal? = null,
                          var invoiceCategories: SerializableValue? = null,
                          var invoiceNumber: String? = null,
                          var modifyWithoutMaster: Boolean? = null,
                          var lastModificationReference: String? = null,
                          var invoiceType: InvoiceForm ,
                          var invoicePadId: Pair<String?, String?>? = null,
                          var invoicePaymentMethod: Pair<ItemKind?, Int?>? = null,
                          var invoiceCurrencies: Pair<ItemKind?, Int?>? = null,
                          var productCurrencies: Pair<ItemKind?, Int?>? = null,
                          var invoiceCurrencyExchangeRate: BigDecimal? = null,
                          var invoiceLanguage: Pair<ItemKind?, Int?>? = null,
                          var periodicalSettlement: Boolean? = null,
                          var parentInvoiceNumber: String? = null,
                          var originalInvoiceCategory: InvoiceOperation2? = null): NavArgsBase() {
    companion object {
        /**
         * category, invoiceType and paymentMethod are force-unwrapped, so a null throws
         * NullPointerException. Each valueOf throws IllegalArgumentException when the string is
         * not an exact constant name. A null pdfLanguage becomes HU. productCurrencies,
         * parentInvoiceNumber and originalInvoiceCategory are left null here.
         */
        fun fromInvoice(invoice: Invoice, invoicePadId: Pair<String?, String?>?): DetailsUIModel {
            return DetailsUIModel(
                id = invoice.id,
                grossTotal = invoice.grossTotal,
                hufGrossTotal = invoice.hufGrossTotal,
                hufNetTotal = invoice.hufNetTotal,
                hufTotalDue = invoice.hufTotalDue,
                hufVatTotal = invoice.hufVatTotal,
                invoiceCategories = InvoiceCategory2.valueOf(invoice.category!!),
                invoiceNumber = invoice.invoiceNumber,
                modifyWithoutMaster = invoice.modifyWithoutMaster,
                lastModificationReference = invoice.lastModificationReference,
                invoiceType = InvoiceForm.valueOf(invoice.invoiceType!!),
                invoicePadId = invoicePadId,
                invoicePaymentMethod = Pair(PaymentMethod2.valueOf(invoice.paymentMethod!!), PaymentMethod2.valueOf(invoice.paymentMethod).ordinal),
                invoiceCurrencies = currencyOfInvoice(invoice),
                invoiceCurrencyExchangeRate = invoice.exchangeRate,
                invoiceLanguage = Pair(
                    InvoicePdfLanguage.valueOf(invoice.pdfLanguage
                        ?: InvoicePdfLanguage.HU.toString()),
                    InvoicePdfLanguage.valueOf(invoice.pdfLanguage
                        ?: InvoicePdfLanguage.HU.toString()).ordinal
                ),
                periodicalSettlement = invoice.periodicalSettlement
            )
        }

        /**
         * Never throws on null typed fields: a missing invoiceType becomes E_INVOICE, a missing
         * payment method becomes CASH paired with CASH's ordinal, and a missing pdfLanguage
         * becomes HU. invoicePadId is the pad's id and prefix, or null when no pad is given. An
         * unmatched non-null pdfLanguage string still makes valueOf throw.
         */
        fun fromInvoiceResponse(
            invoice: nav.gov.hu.icon.network.model.osz.invoices.response.Invoice,
            invoicePad: InvoicePad?
        ): DetailsUIModel {

            // The parsed language is computed once because the same value feeds both halves of the
            // invoiceLanguage pair.
            val pdfLanguageEnum = InvoicePdfLanguage.valueOf(
                invoice.pdfLanguage
                    ?: InvoicePdfLanguage.HU.toString()
            )
            // The language index depends on global state. When CreateInvoiceState.invoiceMode
            // reports failure, it is the position in values(), which equals the ordinal. Otherwise
            // it is the position in InvoicePdfLanguage.all, and indexOf gives -1 if that list
            // lacks the language.
            return DetailsUIModel(
                id = invoice.id,
                grossTotal = invoice.grossTotal,
                hufGrossTotal = invoice.hufGrossTotal,
                hufNetTotal = invoice.hufNetTotal,
                hufTotalDue = invoice.hufTotalDue,
                hufVatTotal = invoice.hufVatTotal,
                invoiceCategories = invoice.category,
                invoiceNumber = invoice.invoiceNumber,
                modifyWithoutMaster = invoice.modifyWithoutMaster,
                lastModificationReference = invoice.lastModificationReference,
                invoiceType = invoice.invoiceType ?: InvoiceForm.E_INVOICE,
                invoicePadId = invoicePad?.run { Pair(id, prefix) },
                invoicePaymentMethod = Pair(
                    invoice.paymentMethod ?: PaymentMethod2.CASH,
                    invoice.paymentMethod?.ordinal ?: PaymentMethod2.CASH.ordinal
                ),
                invoiceCurrencies = currencyOfInvoiceResponse(invoice),
                invoiceCurrencyExchangeRate = invoice.exchangeRate,
                invoiceLanguage = Pair(
                    pdfLanguageEnum,
                    if (CreateInvoiceState.invoiceMode.isFailure()) InvoicePdfLanguage.values().indexOf(
                        pdfLanguageEnum
                    )
                    else InvoicePdfLanguage.all.indexOf(
                        pdfLanguageEnum
                    )
                ),
                periodicalSettlement = invoice.periodicalSettlement,
                parentInvoiceNumber = invoice.parentInvoiceNumber
            )
        }

        // HUF, EUR and USD have fixed positions; any other currency takes the last one
        fun currencyFromCode(currency: String): Pair<ItemKind, Int> =
            when (InvoiceCurrency.valueOf(currency)) {
                // valueOf needs the exact constant name, so an unrecognised code throws
                // IllegalArgumentException before any branch is chosen.
                InvoiceCurrency.HUF -> Pair(InvoiceCurrency.HUF, 0)
                InvoiceCurrency.EUR -> Pair(InvoiceCurrency.EUR, 1)
                // The else branch reuses the parsed constant, so every other currency shares index
                // 3. For example, a code for any non-HUF, non-EUR, non-USD constant yields (that
                // constant, 3).
                InvoiceCurrency.USD -> Pair(InvoiceCurrency.USD, 2)
                else -> Pair(InvoiceCurrency.valueOf(currency), 3)
            }

        /**
         * A null currency gives (HUF, 0), the same pair currencyFromCode("HUF") returns. Missing
         * and explicit HUF are therefore indistinguishable afterwards.
         */
        fun currencyOfInvoice(invoice: Invoice): Pair<ItemKind, Int> = invoice.currency?.let {
            currencyFromCode(it)
        } ?: Pair(InvoiceCurrency.HUF, 0)

        /**
         * Applies the same null-to-HUF rule to the response shape, so both factories produce
         * matching currency pairs for equal codes.
         */
        fun currencyOfInvoiceResponse(invoiceResponse: nav.gov.hu.icon.network.model.osz.invoices.response.Invoice): Pair<ItemKind, Int> = invoiceResponse.currency?.let {
            currencyFromCode(it)
        } ?: Pair(InvoiceCurrency.HUF, 0)
    }
}
