/*
 * Wraps one FailedDataServiceInvoiceModifyType with a Context, which here cannot be null, unlike
 * the Context in InvoicesRequest.
 */
package nav.gov.hu.icon.network.model.osz.invoices.request

import nav.gov.hu.icon.network.model.common.Context

data class PutFailedDataServiceRequest(
    val failedDataServiceInvoiceModify: FailedDataServiceInvoiceModifyType,
    val context: Context,
)
