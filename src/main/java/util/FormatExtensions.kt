package util

import app.core.CurrencyUtilsKt
import app.core.DateUtils2
import app.core.NumberFormatUtils
import app.core.TaxNumberUtils
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import nav.gov.hu.icon.network.model.osa.details.v3.TaxNumberV3
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/** The formatting the invoice details of the tax authority's records use, on the values they show. */
fun Double.formatDecimal(currency: String?): String =
    NumberFormatUtils.formatDecimal(BigDecimal.valueOf(this), currency, Locale.getDefault())

fun BigDecimal.formatDecimal(currency: String?): String =
    NumberFormatUtils.formatDecimal(this, currency, Locale.getDefault())

fun BigDecimal.formatPercent(): String = NumberFormatUtils.formatPercent(this)

fun Long.formatMillis(): String = DateUtils2.formatMillis(this)

fun Double.formatPercentValue(): String = NumberFormatUtils.formatPercentValue(this)

fun LocalDate.formatDefaultDate(): String = DateUtils2.formatDefaultDate(this)

fun ZonedDateTime.formatZoned(pattern: String): String = DateUtils2.formatZoned(this, pattern)

fun String.isHufCode(): Boolean = CurrencyUtilsKt.isHufCode(this)

fun TaxNumberV3.extractTaxpayerId(): String = TaxNumberUtils.extractTaxpayerId(this)

/** A list holding just this value. */
fun <T> T.asArrayList(): ArrayList<T> = arrayListOf(this)

/** A label as a value: without the colon or spaces a field title ends with. */
fun String.cleanLabel(): String = trimEnd(' ', ':')

/** The category's label (the category names its one label). */
fun InvoiceCategory.toLongStringResId(): Int = stringRes

fun InvoiceCurrency?.isNullOrNone(): Boolean = CurrencyUtilsKt.isNullOrNone(this)

val InvoiceCurrency.isHuf: Boolean get() = CurrencyUtilsKt.isHuf(this)
