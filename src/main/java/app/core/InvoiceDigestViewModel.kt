/*
 * Builds invoice digest query requests and hands them to a PagedResource, which is set up with an
 * in-place pagination applier, the queryInvoiceDigest service call and a row mapper. setRequest
 * and refreshRequest feed that resource, and requestSource holds the request it last received. A
 * direction's query must exist, through ensureInboundQuery, ensureOutboundQuery or resetQuery,
 * before sorting or applying filters can act on it. Filter and date filter edits are only stored
 * until applyFilter or applyDateFilter extend the active query with them and refresh. The detail
 * and invoice request calls go straight to InvoiceApiService and return its LiveData.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import java.util.Calendar
import java.util.Date
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.invoice.Context
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryOrderType
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse
import nav.gov.hu.icon.network.model.invoice.PaginationParams
import nav.gov.hu.icon.network.model.osa.details.v1.InvoiceResultResponseV1
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceResultResponseV2
import nav.gov.hu.icon.network.model.osa.details.v3.InvoiceResultResponseV3
import nav.gov.hu.icon.network.model.osa.invoices.request.AdditionalQueryParams
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDigestQueryRequest
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceIssueDate
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceQueryParams
import nav.gov.hu.icon.network.model.osa.invoices.request.MandatoryQueryParams
import nav.gov.hu.icon.network.model.osa.invoices.request.QueryParams
import nav.gov.hu.icon.network.model.osa.invoices.request.RelationalQueryParams
import nav.gov.hu.icon.network.model.osa.invoices.request.extendByDateUiModel
import nav.gov.hu.icon.network.model.osa.invoices.request.extendByFilterUiModel
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestQueryResponse
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceDateFilterFragment
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceFilterUiModel

/**
 * The invoices in the tax authority's records (the OSA invoices screen and its filters). Each tab
 * keeps its own query, filter and date filter. A selectedTab value of 0 means inbound, and any
 * other value means outbound.
 */
class InvoicesViewModel @Inject constructor(private val services: InvoiceApiService) : PagedResource<InvoiceDigestRequestRowItem, InvoiceDigestQueryRequest, InvoiceDigestQueryResponse>(
    InvoicesViewModel.PaginationApplier::applyPagination,
    services::queryInvoiceDigest,
    InvoicesViewModel.InvoiceDigestRowsMapper::invoke,
    null, 8, null
) {
    /**
     * Changed only by the ensure methods and the activeQuery setter. The ensure methods do not
     * call setRequest, so the paged resource receives nothing until activeQuery is assigned.
     */
    var inboundQuery: InvoiceDigestQueryRequest? = null
        private set
    var outboundQuery: InvoiceDigestQueryRequest? = null
        private set
    /**
     * A null value counts as outbound in every check here except resetQuery, where the !! throws.
     */
    public var selectedTab: MutableLiveData<Int> = MutableLiveData<Int>(0)
    private var inboundFilter: OsaInvoiceFilterUiModel = createDefaultFilter()
    private var outboundFilter: OsaInvoiceFilterUiModel = createDefaultFilter()
    private var inboundDateFilter: OsaInvoiceDateFilterFragment.DateFilterUiModel = createDefaultDateFilter()
    private var outboundDateFilter: OsaInvoiceDateFilterFragment.DateFilterUiModel = createDefaultDateFilter()
    /**
     * Has no value until setDateFilter runs.
     */
    public val issueDateInterval: MutableLiveData<DateInterval> = MutableLiveData()

    /**
     * Each detail call sends the enum name of the current tab's direction, so the same id gives a
     * different request on the other tab.
     */
    public fun getInvoiceDetailsV1(invoiceMasterId: String): LiveData<Resource<InvoiceResultResponseV1>> {
        return services.getInvoiceResultV1(invoiceMasterId, getDirection().name)
    }

    public fun getInvoiceDetailsV2(invoiceMasterId: String): LiveData<Resource<InvoiceResultResponseV2>> {
        return services.getInvoiceResultV2(invoiceMasterId, getDirection().name)
    }

    public fun getInvoiceDetailsV3(invoiceMasterId: String): LiveData<Resource<InvoiceResultResponseV3>> {
        return services.getInvoiceResultV3(invoiceMasterId, getDirection().name)
    }

    /**
     * Assigning null clears the stored query for the tab but leaves the paged resource's request
     * unchanged.
     */
    public final var activeQuery: InvoiceDigestQueryRequest?
        get() {
            return if (selectedTab.getValue() != 0)
                outboundQuery
            else
                inboundQuery
        }
        set(value: InvoiceDigestQueryRequest?) {
            if (selectedTab.getValue() != 0)
                outboundQuery = value
            else
                inboundQuery = value

            value?.let { setRequest(value) }
        }

    public fun queryInvoiceRequests(transactionId: String, invoiceIssueDate: Date): LiveData<Resource<InvoiceRequestQueryResponse>> {
        // Milliseconds as text, while createDefaultQuery sends seconds.
        val timestamp = Calendar.getInstance().getTimeInMillis().toString()
        val context = Context(DeviceInfo.getRequestId(), timestamp)
        // Results are ordered by creation date, ascending.
        val order = listOf(InvoiceRequestQueryOrderType(QueryParamsType.ASC, ProductQueryParamsOrder.CREATION_DATE))
        val pagination = PaginationParams(1, 1)
        val startDate = DateUtils2.formatBackendDate(invoiceIssueDate)
        // The window starts at the issue date and ends at the date DateUtils2.plusUnits computes
        // from it.
        val endDate = DateUtils2.formatBackendDate(DateUtils2.plusUnits(invoiceIssueDate, 6, 2))
        // Arguments are positional, so endDate comes before context and startDate.
        val request = InvoiceRequestQueryRequest(order, pagination, endDate, context, startDate, null, null, transactionId, null, null, null)

        return services.queryInvoiceRequests(request)
    }

    /**
     * An existing query is kept, with whatever filters were already applied to it.
     */
    fun ensureInboundQuery() {
        if (inboundQuery == null)
            this.inboundQuery = this.createDefaultQuery(InvoiceDirection.INBOUND)
    }

    fun ensureOutboundQuery() {
        if (outboundQuery == null)
            this.outboundQuery = this.createDefaultQuery(InvoiceDirection.OUTBOUND)
    }

    /**
     * Throws when the current tab has no query. A null order sets queryOrders to null, removing
     * sorting. Because copy builds a new request that goes only to the paged resource, the stored
     * tab query keeps its old order.
     */
    public fun updateSortOrder(order: ProductQueryParamsOrder?, type: QueryParamsType?) {
        val request = this.activeQuery ?: throw IllegalArgumentException("Required value was null.")

        val queryOrders = order?.let {
            listOf(InvoiceRequestQueryOrderType(type, order))
        }

        this.setRequest(request.copy(queryOrders = queryOrders))
    }

    /**
     * Compares only against the first order of the request the paged resource holds, not
     * activeQuery. For example, a selection of (INVOICE_ISSUE_DATE, DESC) against a default query
     * matches, so nothing is sent. A null selection against a request that has an order sends
     * nulls and clears the sorting. A first element that is not a ProductQueryParamsOrder is
     * treated as a null order.
     */
    public fun syncSortOrder(sortSelection: Pair<out BaseMarker, out QueryParamsType>?) {
        val order = (sortSelection?.first as? ProductQueryParamsOrder)
        val orderType = sortSelection?.second

        val request = this.requestSource.getValue() as InvoiceDigestQueryRequest?
        val currentOrderType = request?.queryOrders?.firstOrNull()

        if (currentOrderType?.order != order || currentOrderType?.type != orderType)
            this.updateSortOrder(order, orderType)
    }

    /**
     * Also pushes the new default query to the paged resource through the activeQuery setter. The
     * filter model is reset, but the date filter is left as it was.
     */
    public fun resetQuery() {
        this.activeQuery = this.createDefaultQuery(if (selectedTab.getValue()!! != 0) InvoiceDirection.OUTBOUND else InvoiceDirection.INBOUND)
        this.setFilter(OsaInvoiceFilterUiModel())
    }

    /**
     * Publishes the issue date interval of the filter just stored. The query does not change until
     * applyDateFilter runs.
     */
    public fun setDateFilter(value: OsaInvoiceDateFilterFragment.DateFilterUiModel) {
        if (selectedTab.getValue() != 0)
            outboundDateFilter = value
        else
            inboundDateFilter = value

        this.issueDateInterval.setValue(this.getDateFilter().issueDateInterval)
    }

    public fun setFilter(value: OsaInvoiceFilterUiModel) {
        if (selectedTab.getValue() != 0)
            outboundFilter = value
        else
            inboundFilter = value
    }

    /**
     * The issue date range is last month. The !! throws if lastMonthRange gives no start or end.
     * The default order is issue date, descending, and the delivery list starts empty.
     */
    fun createDefaultQuery(direction: InvoiceDirection): InvoiceDigestQueryRequest {
        val context = nav.gov.hu.icon.network.model.osa.invoices.Context(DeviceInfo.getRequestId(), System.currentTimeMillis() / 1000)
        val additionalParams = AdditionalQueryParams()
        val dateInterval = InvoiceIssueDate(
                dateFrom = DateUtils2.formatDayRange(DateUtils2.lastMonthRange().startDate!!),
                dateTo = DateUtils2.formatDayRange(DateUtils2.lastMonthRange().endDate!!)
        )
        val mandatoryParams = MandatoryQueryParams(dateInterval)
        val deliveryParams = RelationalQueryParams().also {
            it.invoiceDelivery = mutableListOf()
        }
        val queryParams = InvoiceQueryParams(additionalParams, mandatoryParams, deliveryParams)
        val queryParams2 = QueryParams(direction, queryParams)
        val queryOrders = listOf(InvoiceRequestQueryOrderType(QueryParamsType.DESC, ProductQueryParamsOrder.INVOICE_ISSUE_DATE))

        return InvoiceDigestQueryRequest(
                context = context,
                queryParams = queryParams2,
                queryOrders = queryOrders
        )
    }

    /**
     * Unlike createDefaultQuery, a missing start or end of last month passes through here as null.
     */
    fun createDefaultDateFilter(): OsaInvoiceDateFilterFragment.DateFilterUiModel {
        return OsaInvoiceDateFilterFragment.DateFilterUiModel(
                issueDateInterval = DateInterval(
                        DateUtils2.lastMonthRange().startDate,
                        DateUtils2.lastMonthRange().endDate
                ),
                fulfillmentDateInterval = null
        )
    }

    fun createDefaultFilter(): OsaInvoiceFilterUiModel {
        return OsaInvoiceFilterUiModel()
    }

    /**
     * Its result is not used. refreshRequest runs even when the current tab has no query.
     */
    public fun applyDateFilter() {
        activeQuery?.extendByDateUiModel(getDateFilter())
        this.refreshRequest()
    }

    public fun applyFilter() {
        activeQuery?.extendByFilterUiModel(getFilterUiModel())
        this.refreshRequest()
    }

    /**
     * The issue date interval is always counted, so the result is 1 or 2.
     */
    public fun countDateFilters(): Int {
        return if (getDateFilter().fulfillmentDateInterval != null) 2 else 1
    }

    /**
     * Reads the request the paged resource holds, not activeQuery, and gives 0 when there is none.
     * Single-value criteria count one each, and the amount lists count one per entry. For example,
     * a tax number, currency EUR and two net amount entries give 1 + 1 + 2 = 4.
     */
    public fun countActiveFilters(): Int {
        val queryParams = (this.requestSource.getValue() as InvoiceDigestQueryRequest?)?.queryParams ?: return 0
        var accumulator = 0

        if (queryParams.userInputParams?.invoiceNumber != null)
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.taxNumber != null)
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.currency != null && queryParams.invoiceQueryParams.additionalQueryParams?.currency != "HUF")
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.invoiceAppearance != null)
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.invoiceCategory != null)
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.paymentMethod != null)
            accumulator++

        if (queryParams.invoiceQueryParams.additionalQueryParams?.source != null)
            accumulator++

        if (queryParams.invoiceQueryParams.relationalQueryParams?.invoiceVatAmountHUF != null)
            accumulator += queryParams.invoiceQueryParams.relationalQueryParams?.invoiceVatAmountHUF?.size ?: 0

        if (queryParams.invoiceQueryParams.relationalQueryParams?.invoiceNetAmount != null)
            accumulator += queryParams.invoiceQueryParams.relationalQueryParams?.invoiceNetAmount?.size ?: 0

        return accumulator
    }

    public fun countSortOrders(): Int {
        return (this.requestSource.getValue() as InvoiceDigestQueryRequest?)?.queryOrders?.size ?: 0
    }

    public fun getDirection(): InvoiceDirection {
        return if (selectedTab.getValue() != 0)
            InvoiceDirection.OUTBOUND
        else
            InvoiceDirection.INBOUND
    }

    public fun getDateFilter(): OsaInvoiceDateFilterFragment.DateFilterUiModel {
        return if (selectedTab.getValue() != 0)
            outboundDateFilter
        else
            inboundDateFilter
    }

    public fun getFilterUiModel(): OsaInvoiceFilterUiModel {
        return if (selectedTab.getValue() != 0)
            outboundFilter
        else
            inboundFilter
    }

    /**
     * Sets pagination on the given request and returns that same instance, so the request passed
     * in is changed.
     */
    private object PaginationApplier {
        fun applyPagination(request: InvoiceDigestQueryRequest, offset: Int, limit: Int): InvoiceDigestQueryRequest {
            return request.also {
                it.paginationParams = nav.gov.hu.icon.network.model.osa.invoices.request.PaginationParams(offset, limit)
            }
        }
    }

    /**
     * A null row list becomes an empty list.
     */
    private object InvoiceDigestRowsMapper {
        fun invoke(response: InvoiceDigestQueryResponse): List<InvoiceDigestRequestRowItem> {
            return response.invoiceDigestRequestRowList.invoiceDigestRequestRow.orEmpty()
        }
    }
}
