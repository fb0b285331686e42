/*
 * Combines required invoice data and supplier info with fiscal representative and customer info,
 * both optional and null by default.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import nav.gov.hu.icon.network.model.osa.details.common.FiscalRepresentativeInfo

data class InvoiceHead(
    val invoiceData: InvoiceData,
    val supplierInfo: SupplierInfo,
    val fiscalRepresentativeInfo: FiscalRepresentativeInfo? = null,
    val customerInfo: CustomerInfo? = null
)
