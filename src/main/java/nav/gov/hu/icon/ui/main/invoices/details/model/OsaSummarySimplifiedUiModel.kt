/*
 * Pairs the simplified summary rows with the invoice-level gross amount, where both the original
 * and HUF totals may be null.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import app.core.BaseWithMarker
import java.io.Serializable

/**
 * The item list is non-null but may be empty; data-class equality compares it element by element.
 */
@Keep
data class OsaSummarySimplifiedUiModel(
    val summarySimplifiedItemList: List<OsaSummarySimplifiedItem>,
    val invoiceGrossAmount: String?,
    val invoiceGrossAmountHUF: String?
) : BaseWithMarker(), Serializable
