/*
 * Carries the optional annulment approval filter criteria. Every field defaults to null, so a
 * no-argument instance sets no criterion at all.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentConfirmationStatus
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

@Keep
data class AnnulmentApprovalFilterUiModel(
    val transactionId: String? = null,
    val annulmentConfirmationStatus: Pair<AnnulmentConfirmationStatus, Int>? = null,
    val source: Source? = null,
    val annulmentDecisionUser: String? = null,
    val creatorUserLogin: String? = null
)
