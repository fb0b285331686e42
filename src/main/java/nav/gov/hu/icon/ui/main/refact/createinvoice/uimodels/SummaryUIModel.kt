/*
 * Holds the summary part of an invoice being created: notes, discount settings and values, the
 * normal or correction total due, and the current and original VAT subtotals keyed by string.
 */
package nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.osz.create.VatSubTotalsItem
import app.core.CorrectionDue
import app.core.DueAmount
import app.core.InvoiceNotes
import app.core.InvoiceTemplateState
import app.core.NavArgsBase
import app.core.TemplateSettings

@Keep
data class SummaryUIModel(
    var notes: InvoiceNotes? = null,
    var discount: TemplateSettings? = null,
    var discountValues: InvoiceTemplateState? = null,
    var normalTotalDue: DueAmount? = null,
    var correctionTotalDue: CorrectionDue? = null,
    var vatSubTotals: Map<String, VatSubTotalsItem>? = null,
    var originalVatSubTotals: Map<String, VatSubTotalsItem>? = null
) : NavArgsBase()
