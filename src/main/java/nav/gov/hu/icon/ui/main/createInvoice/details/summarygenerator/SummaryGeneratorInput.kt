package nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator

import androidx.annotation.Keep
import app.core.ProductUiModel
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * Holds the inputs needed to generate an invoice summary: currency,
 * exchange rate, VAT exemption reasons, invoice discount and product rows.
 */
@Keep
data class SummaryGeneratorInput(
// --- Shared fields ---------------------------------------------------------------

    override val currency: InvoiceCurrency,
    override val exchangeRate: BigDecimal?,
    val vatExemptionReasons: Map<String, String>,

// --- Fields specific to SummaryGeneratorInput ------------------------------------

    val invoiceDiscount: InvoiceDiscount?,
    val productUIModelList: List<ProductUiModel>
) : IGeneratorInput
