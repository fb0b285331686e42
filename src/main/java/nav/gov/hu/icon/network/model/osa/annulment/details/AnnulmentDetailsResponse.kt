/*
 * Annulment details reply: a FunCode and the affected invoices are required, while decision date,
 * confirmation status, deciding user and message default to null.
 */
package nav.gov.hu.icon.network.model.osa.annulment.details

import java.time.ZonedDateTime

import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentConfirmationStatus
import nav.gov.hu.icon.network.model.osa.invoices.response.FunCode

data class AnnulmentDetailsResponse(
    val funcCode: FunCode,
    val invoiceRequestItemList: InvoiceRequestItemList,
    val annulmentDecisionDate: ZonedDateTime? = null,
    val annulmentConfirmationStatus: AnnulmentConfirmationStatus? = null,
    val annulmentDecisionUser: String? = null,
    val message: String? = null,
)
