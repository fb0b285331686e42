/*
 * Runs the network work of the annulment approval screens. AnnulmentViewModel turns approve and
 * reject into one modifyInvoiceAnnulment call with the matching operation.
 * AnnulmentApprovalViewModel keeps one AnnulmentsRequest in LiveData, which the sort, filter and
 * date filter methods replace with copies; reload sends the current request and feeds the answer
 * into resourceLiveData and rowsLiveData. Within this class the list is fetched only by reload or
 * refresh. OsaAnnulmentApprovalDetailsViewModel adds the detail query to the shared approve and
 * reject calls.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsRequest
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsResponse
import nav.gov.hu.icon.network.model.osa.annulment.InvoiceRequestRowItem
import nav.gov.hu.icon.network.model.osa.annulment.Order
import nav.gov.hu.icon.network.model.osa.annulment.QueryOrdersItem
import nav.gov.hu.icon.network.model.osa.annulment.approve.AnnulmentOperation
import nav.gov.hu.icon.network.model.osa.annulment.approve.InvoiceAnnulmentModifyRequest
import nav.gov.hu.icon.network.model.osa.annulment.details.AnnulmentDetailsResponse
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.AnnulmentApprovalFilterUiModel
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.DateFilterUiModel

/** Approves (VERIFY) or declines (REJECT) a technical annulment request with modifyInvoiceAnnulment. */
abstract class AnnulmentViewModel(protected val services: InvoiceApiService) : ViewModel() {

    fun approveAnnulment(invoiceRequestId: String) = modify(invoiceRequestId, AnnulmentOperation.VERIFY)

    fun rejectAnnulment(invoiceRequestId: String) = modify(invoiceRequestId, AnnulmentOperation.REJECT)

    /**
     * Each call sends a fresh Context() with the operation and returns the service's LiveData;
     * nothing is cached, so approving twice makes two service calls.
     */
    private fun modify(invoiceRequestId: String, operation: AnnulmentOperation): LiveData<Resource<Unit>> =
        services.modifyInvoiceAnnulment(invoiceRequestId, InvoiceAnnulmentModifyRequest(Context(), operation))
}

/** The date filter and the filter sheets of the annulment approval list work on its view model. */
typealias DateFilterViewModel = AnnulmentApprovalViewModel
typealias AnnulmentFilterViewModel = AnnulmentApprovalViewModel

/**
 * The annulment requests to approve (queryAnnulments): the request with the filter sheet's fields,
 * the date filter's creation interval or decision day, and the sort; each change reloads the list.
 */
class AnnulmentApprovalViewModel @Inject constructor(services: InvoiceApiService) : AnnulmentViewModel(services) {

    /**
     * Starts at page 1, sorted ascending by creation date; it is private, starts with a value, and
     * every write is a copy, so the request.value!! reads never see null.
     */
    private val request = MutableLiveData(
        AnnulmentsRequest(Context(), PaginationParams(1), queryOrders = listOf(QueryOrdersItem(QueryParamsType.ASC, Order.CREATION_DATE)))
    )
    val requestLiveData: LiveData<AnnulmentsRequest> = request

    private val resource = MediatorLiveData<Resource<AnnulmentsResponse>>()
    val resourceLiveData: LiveData<Resource<AnnulmentsResponse>> = resource
    private val rows = MutableLiveData<List<InvoiceRequestRowItem>>()
    val rowsLiveData: LiveData<List<InvoiceRequestRowItem>> = rows

    val filterUiModel = MutableLiveData(AnnulmentApprovalFilterUiModel())
    private val filterCount = MutableLiveData<Int?>()
    val filterCountLiveData: LiveData<Int?> = filterCount

    /** The date filter sheet's picks; dateFilterLiveData is the one applied to the list. */
    val filterModel = MutableLiveData(DateFilterUiModel())
    private val dateFilter = MutableLiveData<DateFilterUiModel>()
    val dateFilterLiveData: LiveData<DateFilterUiModel> = dateFilter
    private val dateFilterCount = MutableLiveData<Int?>()
    val dateFilterCountLiveData: LiveData<Int?> = dateFilterCount
    private val sortCount = MutableLiveData(0)
    val sortCountLiveData: LiveData<Int> = sortCount

    private var source: LiveData<Resource<AnnulmentsResponse>>? = null

    fun reload() {
        // Detaching the previous query first means a late answer to an old request can no longer
        // overwrite the result of the new one.
        source?.let { resource.removeSource(it) }
        val next = services.queryAnnulments(request.value!!)
        source = next
        resource.addSource(next) {
            // Rows change only on success, so loading and error states keep the last list; a
            // missing row list becomes an empty list.
            if (it.state == ResourceStatus.SUCCESS) {
                rows.value = it.data?.invoiceRequestRowList?.invoiceRequestRow ?: emptyList()
            }
            resource.value = it
        }
    }

    fun refresh() = reload()

    /**
     * Example: Pair(Order.CREATION_DATE, DESC) becomes [QueryOrdersItem(DESC, CREATION_DATE)] with
     * sortCount 1, and an ascending pair gives 0. A null sort sets queryOrders to null, not back
     * to the initial order, and a first element that is not an Order makes the cast throw.
     */
    fun applySort(sort: Pair<*, QueryParamsType>?) {
        val orders = sort?.let { listOf(QueryOrdersItem(it.second, it.first as Order)) }
        sortCount.value = if (sort == null || sort.second == QueryParamsType.ASC) 0 else 1
        // Compared with equals, so repeating the current sort leaves request unchanged and does
        // not notify its observers.
        if (orders != request.value!!.queryOrders) request.value = request.value!!.copy(queryOrders = orders)
    }

    fun applyFilters() {
        val filter = filterUiModel.value ?: AnnulmentApprovalFilterUiModel()
        // Counts the filter values that are set: with only transactionId and source filled the
        // count is 2, and with none it is 0.
        filterCount.value = listOfNotNull(
            filter.transactionId, filter.annulmentConfirmationStatus, filter.source, filter.creatorUserLogin, filter.annulmentDecisionUser
        ).size
        // Unlike applySort, this always assigns, so observers get a new request even when nothing
        // changed; of the status pair only its first part is sent.
        request.value = request.value!!.copy(
            transactionId = filter.transactionId,
            annulmentConfirmationStatus = filter.annulmentConfirmationStatus?.first,
            source = filter.source,
            creatorUserLogin = filter.creatorUserLogin,
            annulmentDecisionUser = filter.annulmentDecisionUser
        )
    }

    fun resetFilters() {
        filterUiModel.value = AnnulmentApprovalFilterUiModel()
        applyFilters()
    }

    /**
     * The count becomes 1 even when neither date is picked, and the decision date is cleared, so
     * only one kind of date filter is ever in the request.
     */
    fun applyCreationDateFilter() {
        val model = filterModel.value ?: return
        dateFilter.value = model
        dateFilterCount.value = 1
        request.value = request.value!!.copy(
            creationDateFrom = model.creationDateInterval.startDate?.let { DateUtils2.formatBackendDate(it) },
            creationDateTo = model.creationDateInterval.endDate?.let { DateUtils2.formatBackendDate(it) },
            annulmentDecisionDate = null
        )
    }

    /**
     * Mirrors applyCreationDateFilter: the creation interval is cleared and the decision day is
     * sent through DateUtils2.formatDayRange.
     */
    fun applyDecisionDateFilter() {
        val model = filterModel.value ?: return
        dateFilter.value = model
        dateFilterCount.value = 1
        request.value = request.value!!.copy(
            creationDateFrom = null,
            creationDateTo = null,
            annulmentDecisionDate = model.annulmentDecisionDate?.let { DateUtils2.formatDayRange(it) }
        )
    }

    fun clearFilter() {
        filterModel.value = DateFilterUiModel()
        dateFilter.value = filterModel.value
        dateFilterCount.value = 0
        request.value = request.value!!.copy(creationDateFrom = null, creationDateTo = null, annulmentDecisionDate = null)
    }
}

/** One annulment request's decision and invoice (getAnnulmentDetails), approved or declined from its screen. */
class OsaAnnulmentApprovalDetailsViewModel @Inject constructor(services: InvoiceApiService) : AnnulmentViewModel(services) {

    /**
     * Each call starts a new getAnnulmentDetails request and returns its LiveData; the view model
     * keeps no copy.
     */
    fun fetchDetails(invoiceRequestId: String): LiveData<Resource<AnnulmentDetailsResponse>> =
        services.getAnnulmentDetails(invoiceRequestId)
}
