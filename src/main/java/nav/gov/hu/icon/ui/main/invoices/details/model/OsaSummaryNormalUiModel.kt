/*
 * Carries the normal invoice summary totals as strings; net and gross HUF values may be null,
 * while the VAT HUF value is always required.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import app.core.BaseWithMarker
import java.io.Serializable

/**
 * A null summaryByVatRate is distinct from an empty list, and callers must handle both.
 */
@Keep
data class OsaSummaryNormalUiModel(
    val netAmount: String,
    val netAmountHUF: String?,
    val vatAmount: String,
    val vatAmountHUF: String,
    val summaryGrossAmount: String,
    val summaryGrossAmountHUF: String?,
    val summaryByVatRate: List<SummaryByVatRate>?
) : BaseWithMarker(), Serializable
