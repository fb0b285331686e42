/*
 * Carries one prepayment invoice to check; only customerTaxNumber and customerName may be null.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.math.BigDecimal

data class PrepaymentInvoiceCheck(
    val invoiceNumber: String,
    val currency: String,
    val customerTaxNumber: String?,
    val customerName: String?,
    val invoiceItemVatRate: String,
    val invoiceItemGrossPrice: BigDecimal
)
