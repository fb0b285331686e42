/*
 * Holds invoice filter criteria in one mutable data class whose fields are all nullable and
 * default to null, so a no-argument instance sets no field.
 */
package nav.gov.hu.icon.ui.main.invoices.filters

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceAppearance
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.network.model.osa.invoices.response.PaymentMethod
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/**
 * Net and VAT bounds are kept as raw strings, not parsed numbers.
 */
@Keep
data class OsaInvoiceFilterUiModel(
    var invoiceNumber: String? = null,
    var invoiceCategory: InvoiceCategory? = null,
    var invoiceAppearance: InvoiceAppearance? = null,
    var source: Source? = null,
    var currency: String? = null,
    var netMin: String? = null,
    var netMax: String? = null,
    var vatMin: String? = null,
    var vatMax: String? = null,
    var paymentMethod: PaymentMethod? = null,
    var partnerTaxNumber: String? = null,
)
