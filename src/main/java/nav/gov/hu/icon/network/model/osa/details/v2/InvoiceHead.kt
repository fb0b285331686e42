/*
 * Groups an invoice's required detail and supplier data with optional fiscal representative and
 * customer data, both defaulting to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import nav.gov.hu.icon.network.model.osa.details.common.FiscalRepresentativeInfo
import nav.gov.hu.icon.network.model.osa.details.v1.SupplierInfo

data class InvoiceHead(
    val invoiceDetail: InvoiceDetail,
    val supplierInfo: SupplierInfo,
    val fiscalRepresentativeInfo: FiscalRepresentativeInfo? = null,
    val customerInfo: CustomerInfo? = null
)
