/*
 * Turns one invoice line, in any of three network model versions, into a model made only of
 * display strings. Each factory first reads either the normal or the simplified amounts block into
 * a temporary LineAmounts holder. It then formats money in the invoice currency under the device's
 * default locale and looks up labels through the given Context. Finally it copies everything into
 * the UI model. The three factories differ in where the amounts sit in each model version, how
 * quantity is rendered and, for the third version only, in exemption data and zero-rate fallbacks.
 */
package nav.gov.hu.icon.ui.main.invoices.details.product

import android.content.Context
import androidx.annotation.Keep
import hu.gov.nav.szamlazo.R
import java.util.Locale
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v1.InvoiceLine
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v2.InvoiceLine as InvoiceLineV2
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v3.InvoiceLine as InvoiceLineV3
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import app.core.BigDecimalUtils
import app.core.NumberFormatUtils

/**
 * Every field is already formatted for display. Only lineNumber and lineExpressionIndicator are
 * non-null, because all three factories always fill them; the rest stay null when the source data
 * lacks them.
 */
@Keep
data class OsaInvoiceDetailsProductUiModel(
    val name: String?,
    val lineNumber: String,
    val lineExpressionIndicator: String,
    val quantity: String?,
    val unitOfMeasureType: String?,
    val unitPrice: String?,
    val vatRate: String?,
    val netAmount: String?,
    val grossAmount: String?,
    val vatAmount: String?,
    val vatExemptionCase: String?,
    val vatExemptionReason: String?
) {
    /**
     * Holds the stateless factories. Callers pick the one that matches the model version they
     * received, and each needs a Context only to resolve string resources.
     */
    companion object {
        /**
         * Maps a first-version invoice line. Exemption fields are always null here, because this
         * model version carries no exemption data to copy.
         */
        fun fromInvoiceLine(
            context: Context,
            invoiceLine: InvoiceLine,
            invoiceCurrency: String
        ): OsaInvoiceDetailsProductUiModel {
            // The normal block is checked first, so if both blocks are present the simplified one
            // is ignored. If neither is present, amounts is null and all four amount fields of the
            // result end up null.
            val amounts = when {
                invoiceLine.lineAmountsNormal != null -> {
                    LineAmounts(
                        vatRate = invoiceLine.lineAmountsNormal.lineVatRate.vatPercentage?.let {
                            // A missing VAT percentage leaves vatRate null and is not replaced by
                            // zero, unlike the third-version factory.
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = invoiceLine.lineAmountsNormal.lineNetAmount.let {
                            // The net amount is not optional in the normal block, so it is always
                            // formatted when this branch runs.
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        grossAmount = invoiceLine.lineAmountsNormal.lineGrossAmountNormal?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = invoiceLine.lineAmountsNormal.lineVatAmount?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                    )
                }

                // A simplified line has no net or VAT amount of its own, so only the VAT content
                // (as the rate) and the gross amount are shown.
                invoiceLine.lineAmountsSimplified != null -> {
                    LineAmounts(
                        vatRate = invoiceLine.lineAmountsSimplified.lineVatContent?.let {
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = null,
                        grossAmount = invoiceLine.lineAmountsSimplified.lineGrossAmountSimplified.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = null,
                    )
                }

                else -> null
            }

            return OsaInvoiceDetailsProductUiModel(
                name = invoiceLine.lineDescription,
                lineNumber = invoiceLine.lineNumber.toString(),
                lineExpressionIndicator = if (invoiceLine.lineExpressionIndicator) {
                    // The boolean is replaced by a localized label, which is why this field can
                    // never be null.
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_true)
                } else {
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_false)
                },
                quantity = invoiceLine.quantity?.let {
                    // Only this version passes quantity through a formatting string resource; the
                    // later factories use plain toString, so the same number can look different
                    // across versions.
                    context.getString(
                        R.string.lbl_osa_invoice_products_quantity_value,
                        invoiceLine.quantity
                    )
                },
                unitOfMeasureType = invoiceLine.unitOfMeasure?.let { unitOfMeasure ->
                    if (unitOfMeasure == UnitOfMeasureType.OWN) {
                        // For the OWN unit the free-text unitOfMeasureOwn is preferred, falling
                        // back to the enum's own label when it is absent. Both paths are
                        // lowercased in the default locale, so a custom unit "Box" is shown as
                        // "box".
                        invoiceLine.unitOfMeasureOwn ?: context.getString(unitOfMeasure.stringRes)
                    } else {
                        context.getString(unitOfMeasure.stringRes)
                    }.lowercase(Locale.getDefault())
                },
                unitPrice = invoiceLine.unitPrice?.let {
                    // The unit price uses the same currency and locale as the totals, so all money
                    // on the line is formatted alike.
                    NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                },
                vatRate = amounts?.vatRate,
                netAmount = amounts?.netAmount,
                grossAmount = amounts?.grossAmount,
                vatAmount = amounts?.vatAmount,
                vatExemptionCase = null,
                vatExemptionReason = null
            )
        }

        /**
         * Same flow as the first version, but the normal block nests its values one level deeper,
         * under the net, gross and VAT data objects.
         */
        fun fromInvoiceLineV2(
            context: Context,
            invoiceLine: InvoiceLineV2,
            invoiceCurrency: String
        ): OsaInvoiceDetailsProductUiModel {
            val amounts = when {
                invoiceLine.lineAmountsNormal != null -> {
                    LineAmounts(
                        vatRate = invoiceLine.lineAmountsNormal.lineVatRate.vatPercentage?.let {
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = invoiceLine.lineAmountsNormal.lineNetAmountData.lineNetAmount.let {
                            // The net data object is required here, while the gross and VAT data
                            // objects below are optional at both levels.
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        grossAmount = invoiceLine.lineAmountsNormal.lineGrossAmountData?.lineGrossAmountNormal?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = invoiceLine.lineAmountsNormal.lineVatData?.lineVatAmount?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                    )
                }

                // The simplified block keeps the same shape as in the first version, so this
                // branch is unchanged.
                invoiceLine.lineAmountsSimplified != null -> {
                    LineAmounts(
                        vatRate = invoiceLine.lineAmountsSimplified.lineVatContent?.let {
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = null,
                        grossAmount = invoiceLine.lineAmountsSimplified.lineGrossAmountSimplified.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = null,
                    )
                }

                else -> null
            }

            // Quantity is rendered with toString instead of a string resource; exemption data is
            // still absent in this version.
            return OsaInvoiceDetailsProductUiModel(
                name = invoiceLine.lineDescription,
                lineNumber = invoiceLine.lineNumber.toString(),
                lineExpressionIndicator = if (invoiceLine.lineExpressionIndicator) {
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_true)
                } else {
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_false)
                },
                quantity = invoiceLine.quantity?.toString(),
                unitOfMeasureType = invoiceLine.unitOfMeasure?.let { unitOfMeasure ->
                    if (unitOfMeasure == UnitOfMeasureType.OWN) {
                        invoiceLine.unitOfMeasureOwn ?: context.getString(unitOfMeasure.stringRes)
                    } else {
                        context.getString(unitOfMeasure.stringRes)
                    }.lowercase(Locale.getDefault())
                },
                unitPrice = invoiceLine.unitPrice?.let {
                    NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                },
                vatRate = amounts?.vatRate,
                netAmount = amounts?.netAmount,
                grossAmount = amounts?.grossAmount,
                vatAmount = amounts?.vatAmount,
                vatExemptionCase = null,
                vatExemptionReason = null
            )
        }

        /**
         * Third-version mapping. It adds two zero-rate fallbacks and copies the VAT exemption case
         * and reason, which exist only in the normal block.
         */
        fun fromInvoiceLineV3(
            context: Context,
            invoiceLine: InvoiceLineV3,
            invoiceCurrency: String
        ): OsaInvoiceDetailsProductUiModel {
            val amounts = when {
                invoiceLine.lineAmountsNormal != null -> {
                    // A missing VAT percentage with a zero VAT amount is shown as 0
                    val vatPercentage = when {
                        // If lineVatData is missing, the safe call yields null, the comparison
                        // with 0.0 is false and the percentage stays null. A VAT amount of 5.0
                        // with no percentage also leaves it null.
                        invoiceLine.lineAmountsNormal.lineVatRate.vatPercentage == null && invoiceLine.lineAmountsNormal.lineVatData?.lineVatAmount == 0.0 -> 0.0
                        else -> invoiceLine.lineAmountsNormal.lineVatRate.vatPercentage
                    }
                    LineAmounts(
                        vatRate = vatPercentage?.let {
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = invoiceLine.lineAmountsNormal.lineNetAmountData.lineNetAmount.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        grossAmount = invoiceLine.lineAmountsNormal.lineGrossAmountData?.lineGrossAmountNormal?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = invoiceLine.lineAmountsNormal.lineVatData?.lineVatAmount?.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                    )
                }

                invoiceLine.lineAmountsSimplified != null -> {
                    // In this version the simplified VAT content is nested under lineVatRate
                    // instead of sitting directly on the block.
                    LineAmounts(
                        vatRate = invoiceLine.lineAmountsSimplified.lineVatRate.vatContent?.let {
                            NumberFormatUtils.formatPercentValue(it)
                        },
                        netAmount = null,
                        grossAmount = invoiceLine.lineAmountsSimplified.lineGrossAmountSimplified.let {
                            NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                        },
                        vatAmount = null,
                    )
                }

                else -> null
            }

            // Assembles the result; the rate fallback below runs only after both branches above
            // have left vatRate null.
            return OsaInvoiceDetailsProductUiModel(
                name = invoiceLine.lineDescription,
                lineNumber = invoiceLine.lineNumber.toString(),
                lineExpressionIndicator = if (invoiceLine.lineExpressionIndicator) {
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_true)
                } else {
                    context.getString(R.string.lbl_osa_invoice_products_line_expression_indicator_false)
                },
                quantity = invoiceLine.quantity?.toString(),
                unitOfMeasureType = invoiceLine.unitOfMeasure?.let { unitOfMeasure ->
                    if (unitOfMeasure == UnitOfMeasureType.OWN) {
                        invoiceLine.unitOfMeasureOwn ?: context.getString(unitOfMeasure.stringRes)
                    } else {
                        context.getString(unitOfMeasure.stringRes)
                    }.lowercase(Locale.getDefault())
                },
                unitPrice = invoiceLine.unitPrice?.let {
                    NumberFormatUtils.formatCurrency(it, invoiceCurrency, Locale.getDefault())
                },
                // VAT-exempt lines without a rate are shown with a zero rate
                vatRate = amounts?.vatRate
                    ?: if (invoiceLine.lineAmountsNormal?.lineVatRate?.vatExemption?.case != null) NumberFormatUtils.formatPercent(
                        BigDecimalUtils.getZero()
                    ) else null,
                netAmount = amounts?.netAmount,
                grossAmount = amounts?.grossAmount,
                vatAmount = amounts?.vatAmount,
                vatExemptionCase = invoiceLine.lineAmountsNormal?.lineVatRate?.vatExemption?.case,
                vatExemptionReason = invoiceLine.lineAmountsNormal?.lineVatRate?.vatExemption?.reason,
            )
        }

        /**
         * Lets each branch of the amounts selection produce its four values together, so the
         * caller can copy them, or four nulls when no block exists, with single safe calls.
         */
        @Keep
        data class LineAmounts(
            val vatRate: String?,
            val netAmount: String?,
            val grossAmount: String?,
            val vatAmount: String?
        )
    }
}
