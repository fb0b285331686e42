/*
 * Holds the display-ready details of one annulment request item as strings and result lists. Its
 * companion builds the model from an InvoiceRequestItemItem, using the given Context to turn the
 * operation and status resources into localized text.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details

import android.content.Context
import androidx.annotation.Keep
import java.io.Serializable
import nav.gov.hu.icon.network.model.common.ResultItem
import nav.gov.hu.icon.network.model.osa.annulment.details.InvoiceRequestItemItem

@Keep
data class OsaAnnulmentDetailsUiModel(
    val invoiceIndex: String,
    val invoiceOperation: String?,
    val status: String,
    val evaluationResult: List<ResultItem>?,
    val validationResult: List<ResultItem>?,
    val constructionResult: List<ResultItem>?
) : Serializable {

    companion object {
        /** Builds the UI model from a request item, resolving the operation and status labels. */
        fun create(context: Context, item: InvoiceRequestItemItem): OsaAnnulmentDetailsUiModel {
            // Only invoiceOperation can come out null, when the item has no operation. Status
            // always resolves a string resource. The three result lists are passed on as given,
            // null included.
            return OsaAnnulmentDetailsUiModel(
                invoiceIndex = item.invoiceIndex.toString(),
                invoiceOperation = item.invoiceOperation?.let { context.getString(it.stringRes) },
                status = context.getString(item.invoiceStatus.stringRes),
                evaluationResult = item.evaluationResult,
                validationResult = item.validationResult,
                constructionResult = item.constructionResult
            )
        }
    }
}
