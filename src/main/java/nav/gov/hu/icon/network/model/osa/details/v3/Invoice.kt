package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceLines
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceReference
import nav.gov.hu.icon.network.model.osa.details.v2.ProductFeeSummaryItem

/**
 * Számla:
 * A szállítói számla összes adatcsoportja.
 */
data class Invoice(
    val invoiceHead : InvoiceHead,
    val invoiceSummary: InvoiceSummary,
    val productFeeSummary: List<ProductFeeSummaryItem>? = null,
    val invoiceLines: InvoiceLines? = null,
    val invoiceReference: InvoiceReference? = null
)
