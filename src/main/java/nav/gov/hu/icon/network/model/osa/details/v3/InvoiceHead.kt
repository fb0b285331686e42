package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.common.FiscalRepresentativeInfo
import nav.gov.hu.icon.network.model.osa.details.v1.SupplierInfo
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceDetail

/**
 * A számlafej adatcsoport tartalmazza a számla azonosítására és kiállítására vontákozó paramétereket.
 */
data class InvoiceHead(
    val invoiceDetail: InvoiceDetail,
    val customerInfo: CustomerInfo? = null,
    val supplierInfo: SupplierInfo,
    val fiscalRepresentativeInfo: FiscalRepresentativeInfo? = null
)
