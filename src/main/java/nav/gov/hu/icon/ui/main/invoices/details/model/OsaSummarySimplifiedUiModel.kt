package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import app.core.BaseWithMarker
import java.io.Serializable

/**
 * simplifiedItems is never null but may be empty; both gross totals may be null.
 */
@Keep
data class OsaSummarySimplifiedUiModel(
    val simplifiedItems: List<OsaSummarySimplifiedItem>,
    val grossAmount: String?,
    val grossAmountHUF: String?
) : BaseWithMarker(), Serializable
