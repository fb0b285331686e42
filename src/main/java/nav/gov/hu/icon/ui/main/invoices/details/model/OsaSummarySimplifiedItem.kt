/*
 * Describes one VAT-content row of a simplified summary; vatContent must be passed but may be
 * null, while the HUF and exemption fields default to null.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaSummarySimplifiedItem(
    val vatContent: String?,
    val vatContentGrossAmount: String,
    val vatContentGrossAmountHUF: String? = null,
    val vatExemptionCase: String? = null,
    val vatExemptionReason: String? = null,
) : Serializable
