/*
 * Holds a partner chosen for an invoice filter together with its request id; @Keep stops shrinking
 * from removing or renaming it.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.partner

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory

@Keep
data class InvoicePartnerUiModel(
    var requestId: String? = null,
    var partnerName: String? = null,
    var partnerTaxNumber: String? = null,
    var partnerAccountNumber: String? = null,
    var customerCategory: CustomerCategory? = null
)
