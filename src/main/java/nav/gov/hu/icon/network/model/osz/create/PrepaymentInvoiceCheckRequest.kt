/*
 * Pairs a shared Context with one PrepaymentInvoiceCheck to form a check request.
 */
package nav.gov.hu.icon.network.model.osz.create

import nav.gov.hu.icon.network.model.common.Context

data class PrepaymentInvoiceCheckRequest(
    val context: Context,
    val prepaymentInvoiceCheck: PrepaymentInvoiceCheck
)
