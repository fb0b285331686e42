package nav.gov.hu.icon.network.model.osa.invoices.request

import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceAppearance
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.network.model.osa.invoices.response.PaymentMethod
import nav.gov.hu.icon.network.model.osa.invoices.response.Source

/**
 * Additional query params
 */
data class AdditionalQueryParams (
    var currency: String? = null,
    var invoiceAppearance: InvoiceAppearance? = null,
    var invoiceCategory: InvoiceCategory? = null,
    var source: Source? = null,
    var paymentMethod: PaymentMethod? = null,
    var taxNumber: String? = null,
)
