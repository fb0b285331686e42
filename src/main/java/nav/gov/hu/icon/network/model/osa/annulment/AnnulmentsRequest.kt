/*
 * Holds the parameters of an annulment query: a required context and pagination, plus optional
 * filters and ordering that are null unless given.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/**
 * Fields declared var, such as paginationParams, can change after construction, for example to
 * move to another page; context, abortedInvoice, requestStatus and technicalAnnulment cannot.
 */
data class AnnulmentsRequest(
    val context: Context,
    var paginationParams: PaginationParams,
    var creationDateFrom: String? = null,
    var creationDateTo: String? = null,
    var annulmentDecisionDate: String? = null,
    val abortedInvoice: Boolean? = null,
    var source: Source? = null,
    var transactionId: String? = null,
    var queryOrders: List<QueryOrdersItem>? = null,
    var annulmentDecisionUser: String? = null,
    var creatorUserLogin: String? = null,
    var annulmentConfirmationStatus: AnnulmentConfirmationStatus? = null,
    val requestStatus: RequestStatus? = null,
    val technicalAnnulment: Boolean? = null,
)
