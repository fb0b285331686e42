/*
 * Bundles the data needed to summarise a modified invoice: the shared currency and exchange rate
 * plus VAT exemption reasons, with the original invoice's discount and product rows kept separate
 * from the correction product rows.
 */
package nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator

import androidx.annotation.Keep
import app.core.ProductUiModel
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

/**
 * Unlike SummaryGeneratorInput, which carries one product list and one discount, this input holds
 * two product lists.
 */
@Keep
data class ModifiedSummaryGeneratorInput(
// --- Shared fields ---------------------------------------------------------------

    override val currency: InvoiceCurrency,
    override val exchangeRate: BigDecimal?,
    val vatExemptionReasons: Map<String, String>,

// --- Fields specific to ModifiedSummaryGeneratorInput ----------------------------

    val originalInvoiceDiscount: InvoiceDiscount?,
    val originalProductUIModelList: List<ProductUiModel>,
    val correctionProductUIModelList: List<ProductUiModel>
) : IGeneratorInput
