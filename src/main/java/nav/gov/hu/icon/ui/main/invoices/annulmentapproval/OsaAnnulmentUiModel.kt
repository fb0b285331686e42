/*
 * Turns an annulment row from the network model into a serializable screen model whose text fields
 * are already formatted or localized, so it can be passed as a navigation argument and bound
 * without further lookups.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval

import android.content.Context
import androidx.annotation.Keep
import app.core.formatZonedDateTime
import java.io.Serializable
import nav.gov.hu.icon.network.model.osa.annulment.InvoiceRequestRowItem
import nav.gov.hu.icon.network.model.osa.annulment.isApprovalOperationNeeded

/**
 * Kept by name so shrinking does not rename this class, which travels as a serialized argument.
 */
@Keep
data class OsaAnnulmentUiModel(
  val invoiceRequestId: String,
  val isApprovalOperationNeeded: Boolean,
  val transactionId: String,
  val source: String,
  val creationDate: String,
  val creatorUser: String,
  val annulmentConfirmationStatus: String?,
  val annulmentDecisionDate: String?,
  val annulmentDecisionUser: String?
) : Serializable {

  companion object {

    /**
     * Strings are resolved with the given context when the model is built, so the stored labels
     * are in the language active at that moment.
     */
    fun from(context: Context, item: InvoiceRequestRowItem): OsaAnnulmentUiModel {
      return OsaAnnulmentUiModel(
        invoiceRequestId = item.invoiceRequestId,
        isApprovalOperationNeeded = item.annulmentConfirmationStatus?.isApprovalOperationNeeded()
          ?: false,
        transactionId = item.transactionId,
        source = context.getString(item.source.stringRes),
        creationDate = item.creationDate.formatZonedDateTime(),
        creatorUser = item.creatorUser,
        annulmentConfirmationStatus = item.annulmentConfirmationStatus?.let {
          // A null status stays null here, and the approval flag above falls back to false in the
          // same case.
          context.getString(it.stringRes)
        },
        annulmentDecisionDate = item.annulmentDecisionDate?.formatZonedDateTime(),
        annulmentDecisionUser = item.annulmentDecisionUser
      )
    }

  }

}
