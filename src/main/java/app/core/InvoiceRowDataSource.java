/*
 * Keeps the invoice-request query behind a paged list and edits it for the filter, date and sort
 * controls. The superclass gets three function objects: PaginationApplier stamps page parameters,
 * DataExchangeListFetcher runs the query and RowItemsExtractor pulls rows out of each response.
 * applyDateRange and applyOrder read the current request from getRequestSource(), change it in
 * place and pass the same object back through setRequest. For that reason they throw if no request
 * has been set yet. The count and date getters read the same request and fall back to now and one
 * month back when values are absent.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nav.gov.hu.icon.network.model.common.QueryParamsType;
import nav.gov.hu.icon.network.model.invoice.Context;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryOrderType;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder;

public final class InvoiceRowDataSource extends PagedResource<InvoiceRequestRowItem, InvoiceRequestQueryRequest, InvoiceRequestQueryResponse> {
    @javax.inject.Inject
    public InvoiceRowDataSource(InvoiceApiService serviceOsa) {
        super(PaginationApplier.INSTANCE, new DataExchangeListFetcher(serviceOsa), RowItemsExtractor.INSTANCE, null, 8, null);
    }

    /**
     * Builds a fresh request, sorted by creation date ascending, that carries over the current
     * date range. If there is no end date it uses now, and if there is no start date it uses
     * getDefaultDateFrom; both are formatted with DateUtils2.formatBackendDate. Every other slot
     * is passed as null, so status, source and similar filters are not copied. Example: with no
     * request set yet, the result spans from one month back to now.
     */
    public final InvoiceRequestQueryRequest createQueryRequest() {
        // The current time in milliseconds serves as both Context values.
        String reference = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // creationDateFrom holds the single-entry sort list passed as the first constructor
        // argument; the start date is carried in str.
        List creationDateFrom = CollectionsKt.listOf(new InvoiceRequestQueryOrderType(QueryParamsType.ASC, ProductQueryParamsOrder.CREATION_DATE));
        InvoiceRequestQueryRequest effectiveRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        String str = null;
        String creationDateTo = effectiveRequest == null ? null : effectiveRequest.getCreationDateTo();
        if (creationDateTo == null) {
            Date time = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
            creationDateTo = DateUtils2.formatBackendDate(time);
        }
        Context context = new Context(reference, reference);
        InvoiceRequestQueryRequest latestRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        if (latestRequest != null) {
            str = latestRequest.getCreationDateFrom();
        }
        if (str == null) {
            str = DateUtils2.formatBackendDate(getDefaultDateFrom());
        }
        return new InvoiceRequestQueryRequest(creationDateFrom, null, creationDateTo, context, str, null, null, null, null, null, null);
    }

    /**
     * Each item's date range goes through applyDateRange, which republishes the request, so with
     * several items the last one's range is the one left in place; an empty list changes nothing.
     */
    public final void applyFilters(List<FilterItem> filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Iterator<FilterItem> it = filters.iterator();
        while (it.hasNext()) {
            FilterItem filterItem = it.next();
            // The date filter's only row is the creation interval.
            applyDateRange(filterItem.getDateRange());
        }
    }

    /**
     * Moves the start date to the start of its day and the end date to the end of its day, then
     * formats both as backend strings. A null range or a null end clears that side; for example, a
     * range with only a start date sets creationDateFrom and sets creationDateTo to null.
     */
    public final void applyDateRange(DateRange dateRange) {
        Object value = getRequestSource().getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "requestLiveData.value!!");
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) value;
        Date fromDate = dateRange == null ? null : dateRange.getFromDate();
        String str = null;
        Date fromStart = fromDate == null ? null : DateUtils2.startOfDay(fromDate);
        currentRequest.setCreationDateFrom(fromStart == null ? null : DateUtils2.formatBackendDate(fromStart));
        Date toDate = dateRange == null ? null : dateRange.getToDate();
        Date toEnd = toDate == null ? null : DateUtils2.endOfDay(toDate);
        if (toEnd != null) {
            str = DateUtils2.formatBackendDate(toEnd);
        }
        currentRequest.setCreationDateTo(str);
        setRequest(currentRequest);
    }

    /**
     * Counts the date range as a single filter: it returns 1 when either creation date string is
     * set, and 0 when both are null or no request exists.
     */
    public final int getDateFilterCount() {
        InvoiceRequestQueryRequest query = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        String creationDateTo = query == null ? null : query.getCreationDateTo();
        if (creationDateTo == null) {
            InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
            String creationDateFrom = currentRequest == null ? null : currentRequest.getCreationDateFrom();
            if (creationDateFrom == null) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Adds one for each of status, source, creator login and transaction id that is non-null, and
     * one for each of technicalAnnulment and abortedInvoice that is true, giving 0 to 6. A Boolean
     * set to false is not counted, and neither are dates or ordering. Example: status set plus
     * abortedInvoice true gives 2.
     */
    public final int countActiveFilters() {
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        if (currentRequest == null) {
            return 0;
        }
        int count = 0;
        if (currentRequest.getRequestStatus() != null) {
            count = 0 + 1;
        }
        if (currentRequest.getSource() != null) {
            count++;
        }
        if (currentRequest.getCreatorUserLogin() != null) {
            count++;
        }
        if (currentRequest.getTransactionId() != null) {
            count++;
        }
        Boolean isTechnicalAnnulment = currentRequest.getTechnicalAnnulment();
        if (isTechnicalAnnulment != null && isTechnicalAnnulment.booleanValue()) {
            count++;
        }
        Boolean isAbortedInvoice = currentRequest.getAbortedInvoice();
        return (isAbortedInvoice == null || !isAbortedInvoice.booleanValue()) ? count : count + 1;
    }

    /**
     * Size of the sort list, or 0 when there is no request or no list; applyOrder leaves it at 0
     * or 1.
     */
    public final int getQueryOrderCount() {
        List<InvoiceRequestQueryOrderType> queryOrders;
        InvoiceRequestQueryRequest orderRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        if (orderRequest == null) {
            queryOrders = null;
        } else {
            queryOrders = orderRequest.getQueryOrders();
        }
        return queryOrders == null ? 0 : queryOrders.size();
    }

    /**
     * Both ends come from the getters below, which fill gaps with defaults, so neither end is
     * null.
     */
    public final DateRange getDateRange() {
        return new DateRange(getDateFrom(), getDateTo());
    }

    /**
     * Parses the stored start date with DateUtils2.parseBackendDate2; a missing string or a null
     * parse result falls back to one month before now.
     */
    public final Date getDateFrom() {
        Date fromDate = null;
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        String creationDateFrom = currentRequest == null ? null : currentRequest.getCreationDateFrom();
        if (creationDateFrom != null) {
            fromDate = DateUtils2.parseBackendDate2(creationDateFrom);
        }
        return fromDate == null ? getDefaultDateFrom() : fromDate;
    }

    /**
     * Works like getDateFrom for the end date, but the fallback is the current moment, computed
     * again on every call.
     */
    public final Date getDateTo() {
        Date toDate = null;
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        String creationDateTo = currentRequest == null ? null : currentRequest.getCreationDateTo();
        if (creationDateTo != null) {
            toDate = DateUtils2.parseBackendDate2(creationDateTo);
        }
        if (toDate == null) {
            toDate = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(toDate, "getInstance().time");
		}
		return toDate;
	}

    /**
     * One calendar month before now, keeping the time of day; Calendar clamps the day, so on the
     * 31st the result is the last day of a shorter previous month.
     */
    public final Date getDefaultDateFrom() {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -1);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n            add(Calendar.MONTH, -1)\n        }.time");
        return time;
    }

    /**
     * Replaces the sort list with a single entry built from the pair's direction and its
     * ProductQueryParamsOrder. It sets the list to null instead when the pair is null or its first
     * element is another kind of BaseMarker.
     */
    public final void applyOrder(kotlin.Pair<? extends BaseMarker, ? extends QueryParamsType> order) {
        BaseMarker orderTypeMarker;
        List orders;
        if (order == null) {
            orderTypeMarker = null;
        } else {
            orderTypeMarker = order.getFirst();
        }
        ProductQueryParamsOrder orderType = null;
        InvoiceRequestQueryOrderType orderType2 = null;
        if (orderTypeMarker instanceof ProductQueryParamsOrder) {
            orderType = (ProductQueryParamsOrder) orderTypeMarker;
        }
        if (orderType != null) {
            orderType2 = new InvoiceRequestQueryOrderType(order.getSecond(), orderType);
        }
        // A request must already be set; otherwise Intrinsics.checkNotNull throws.
        Object value = getRequestSource().getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "requestLiveData.value!!");
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) value;
        InvoiceRequestQueryOrderType orderType3 = orderType2;
        if (orderType2 == null) {
            orders = null;
        } else {
            orders = CollectionsKt.listOf(orderType3);
        }
        currentRequest.setQueryOrders(orders);
        setRequest(currentRequest);
    }

    /**
     * Clearing the dates first makes createQueryRequest fall back to one month back and now,
     * rather than copying the old range. The new request also drops the other filters and restores
     * ascending creation-date order.
     */
    public final void resetFilters() {
        clearDateFilters();
        setRequest(createQueryRequest());
    }

    /**
     * Sets both dates to null on the current request in place without calling setRequest, and does
     * nothing when no request is set.
     */
    public final void clearDateFilters() {
        InvoiceRequestQueryRequest currentRequest = (InvoiceRequestQueryRequest) getRequestSource().getValue();
        if (currentRequest != null) {
            currentRequest.setCreationDateFrom(null);
            currentRequest.setCreationDateTo(null);
        }
    }
}
