/*
 * Copies the user's date filter, invoice filter and sort choice into an InvoicesRequest. Each
 * apply function changes the receiver in place and returns that same instance, so the calls can be
 * chained; the with functions only forward to them. filterParams is replaced with a copy in which
 * only the function's own fields are overwritten, while queryParams is replaced outright. The date
 * and invoice functions set disjoint fields, so they can run in either order without clearing each
 * other.
 */
@file:JvmName("InvoiceFilterMapperKt")

package app.core

import app.core.DateUtils2.formatBackendDate
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest
import nav.gov.hu.icon.network.model.osz.invoices.request.QueryParamsItem
import nav.gov.hu.icon.network.model.osz.invoices.request.QueryParamsOrder
import nav.gov.hu.icon.ui.main.osz_invoices.filter.date.DateFilterUiModel
import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.InvoiceFilterUiModel

fun InvoicesRequest.withDateFilter(model: DateFilterUiModel): InvoicesRequest {
    return applyDateFilter(model)
}

fun InvoicesRequest.withInvoiceFilter(model: InvoiceFilterUiModel): InvoicesRequest {
    return applyInvoiceFilter(model)

}

fun InvoicesRequest.withQueryParam(queryParam: Pair<BaseMarker, QueryParamsType>?): InvoicesRequest {
    return applyQueryParam(queryParam)
}


/**
 * Every date field is overwritten. A missing interval or a missing end becomes null and clears any
 * bound set before. For example, an issue interval with only a start sets issueDateGreater and
 * resets issueDateLesser to null. Each date that is present goes through formatBackendDate.
 */
fun InvoicesRequest.applyDateFilter(model: DateFilterUiModel): InvoicesRequest {
    val filterParams = this.filterParams

    val issueDateFrom = model.issueDateInterval?.startDate?.let { formatBackendDate(it) }
    val issueDateTo = model.issueDateInterval?.endDate?.let { formatBackendDate(it) }
    val fulfillDateFrom = model.fulfillmentDateInterval?.startDate?.let { formatBackendDate(it) }
    val fulfillDateTo = model.fulfillmentDateInterval?.endDate?.let { formatBackendDate(it) }
    val dueDateFrom = model.dueDateInterval?.startDate?.let { formatBackendDate(it) }
    val dueDateTo = model.dueDateInterval?.endDate?.let { formatBackendDate(it) }
    val deliveryPeriodFrom = model.accountingDeliveryPeriod?.startDate?.let { formatBackendDate(it) }
    val deliveryPeriodTo = model.accountingDeliveryPeriod?.endDate?.let { formatBackendDate(it) }
    // The delivery date is a single date rather than an interval, so it fills one field.
    val supplyDate = model.accountingDeliveryDate?.let { formatBackendDate(it) }
    this.filterParams = filterParams.copy(
        issueDateGreater = issueDateFrom,
        issueDateLesser = issueDateTo,
        fulfillmentDateGreater = fulfillDateFrom,
        fulfillmentDateLesser = fulfillDateTo,
        dueDateGreater = dueDateFrom,
        dueDateLesser = dueDateTo,
        accountingDeliveryPeriodGreater = deliveryPeriodFrom,
        accountingDeliveryPeriodLesser = deliveryPeriodTo,
        accountingDeliveryDate = supplyDate
    )

    return this
}

/**
 * Every listed field is overwritten, so a null in the model clears it. For values stored as pairs
 * with a position, only the first element is sent. From the invoice pad, only its prefix is used.
 */
fun InvoicesRequest.applyInvoiceFilter(model: InvoiceFilterUiModel): InvoicesRequest {
    this.filterParams = this.filterParams.copy(
        prefix = model.invoicePad?.prefix,
        invoiceNumber = model.invoiceNumber,
        netTotalGreater = model.netMinValue,
        netTotalLesser = model.netMaxValue,
        vatTotalGreater = model.vatMinValue,
        vatTotalLesser = model.vatMaxValue,
        paymentMethod = model.paymentMethodWithPosition?.first,
        currency = model.currencyWithPosition?.first,
        aggregatedInvoiceType = model.aggregatedInvoiceType,
        customerHunTaxNumber = model.partnerTaxNumber,
        customerName = model.partnerName,
        customerBankAccountNumber = model.partnerAccountNumber,
        grossTotalGreater = model.grossMinValue,
        grossTotalLesser = model.grossMaxValue,
        navStatus = model.navStatus,
        techAnnulmentVerificationStatus = model.annulmentVerificationStatusWithPosition?.first,
        customerCategory = model.customerCategory
    )
    return this
}

/**
 * If the argument is null, sorting is cleared to an empty list. Otherwise a one-item list is built
 * from the direction and the marker. The marker must be a QueryParamsOrder, because the as cast
 * throws ClassCastException for any other type.
 */
fun InvoicesRequest.applyQueryParam(queryParam: Pair<BaseMarker, QueryParamsType>?): InvoicesRequest {

    this.queryParams =
        if (queryParam == null) emptyList() else listOf(
            QueryParamsItem(queryParam.second, queryParam.first as QueryParamsOrder)
        )



    return this
}
