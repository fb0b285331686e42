/*
 * These extension functions change an InvoiceDigestQueryRequest in place by copying UI filter
 * selections into its nested query parameters. extendByDateUiModel writes the mandatory issue-date
 * range and the delivery-date relational criterion. extendByFilterUiModel writes the invoice
 * number, the additional category and text filters, and optional amount ranges. A nested parameter
 * object is created only when it is null and is reused otherwise, so either function can run first
 * without erasing the relational criteria the other sets.
 */
@file:JvmName("InvoiceDigestQueryRequestKt")

package nav.gov.hu.icon.network.model.osa.invoices.request

import app.core.DateUtils2
import app.core.RecyclerViewHolderUtilsKt.toQueryTypes
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceDateFilterFragment
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceFilterUiModel

/**
 * Extension functions for [InvoiceDigestQueryRequest]
 */

fun InvoiceDigestQueryRequest.extendByDateUiModel(dateUiModel: OsaInvoiceDateFilterFragment.DateFilterUiModel) {
    // Both issue-date ends must be set; a null start or end date throws here.
    queryParams.invoiceQueryParams.mandatoryQueryParams.invoiceIssueDate.dateFrom =
        DateUtils2.formatDayRange(dateUiModel.issueDateInterval.startDate!!)
    queryParams.invoiceQueryParams.mandatoryQueryParams.invoiceIssueDate.dateTo =
        DateUtils2.formatDayRange(dateUiModel.issueDateInterval.endDate!!)

    // An existing relational-params object is reused, so amount ranges already set by
    // extendByFilterUiModel survive and only the delivery criterion is replaced.
    queryParams.invoiceQueryParams.run {
        relationalQueryParams = (relationalQueryParams ?: RelationalQueryParams()).apply {
            invoiceDelivery = toQueryTypes(dateUiModel.fulfillmentDateInterval)
        }
    }
}

fun InvoiceDigestQueryRequest.extendByFilterUiModel(filterUiModel: OsaInvoiceFilterUiModel) {
    queryParams.run {
        userInputParams = (userInputParams ?: UserInputParamsType()).apply {
            invoiceNumber = filterUiModel.invoiceNumber
        }
    }

    queryParams.invoiceQueryParams.run {

        // Every field is assigned, so a null selection clears any earlier value instead of keeping
        // it.
        additionalQueryParams = (additionalQueryParams ?: AdditionalQueryParams()).apply {
            invoiceCategory = filterUiModel.invoiceCategory
            invoiceAppearance = filterUiModel.invoiceAppearance
            paymentMethod = filterUiModel.paymentMethod
            currency = filterUiModel.currency
            source = filterUiModel.source
            taxNumber = filterUiModel.partnerTaxNumber
        }

        // This is skipped when both bounds are null, which leaves any earlier net-amount criterion
        // unchanged; the VAT block below follows the same rule.
        if (filterUiModel.netMin != null || filterUiModel.netMax != null) {
            relationalQueryParams = (relationalQueryParams ?: RelationalQueryParams()).apply {
                invoiceNetAmount = mutableListOf<QueryType>().apply {
                    gteValue = filterUiModel.netMin
                    lteValue = filterUiModel.netMax
                }
            }
        }

        if (filterUiModel.vatMin != null || filterUiModel.vatMax != null) {
            relationalQueryParams = (relationalQueryParams ?: RelationalQueryParams()).apply {
                invoiceVatAmountHUF = mutableListOf<QueryType>().apply {
                    gteValue = filterUiModel.vatMin
                    lteValue = filterUiModel.vatMax
                }
            }
        }
    }
}
