/*
 * Carries one VAT-rate summary row with amounts stored as strings, where only net and VAT amounts
 * are required.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The same Keep and Serializable pairing applies here.
 */
@Keep
data class SummaryByVatRate(
    val vatPercentage: String?,
    val vatRateNetAmount: String,
    val vatRateNetAmountHUF: String?,
    val vatRateVatAmount: String,
    val vatRateVatAmountHUF: String?,
    val vatRateGrossAmount: String?,
    val vatRateGrossAmountHUF: String?,
    val vatExemptionCase: String?,
    val vatExemptionReason: String?
): Serializable
