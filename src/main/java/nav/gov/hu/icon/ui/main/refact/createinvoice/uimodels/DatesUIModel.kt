/*
 * Holds an invoice's date fields as navigation arguments, built empty or from an Invoice, with
 * fillWithDefaults completing the issue, fulfillment and due dates in place.
 */
package nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels

import androidx.annotation.Keep
import app.core.DateInterval
import app.core.NavArgsBase
import app.core.now
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice

@Keep
data class DatesUIModel(
    var issueDate: Long? = null,
    var fulfillmentDate: Long? = null,
    var dueDate: Long? = null,
    var deliveryDateInterval: DateInterval? = null,
    var accountingDeliveryDate: Long? = null
) : NavArgsBase() {
    // Missing dates default to the current time.
    fun fillWithDefaults(): DatesUIModel {
        // Only null fields are replaced, and each calls now() separately, so defaults may differ
        // slightly; the other two fields stay untouched and the same instance returns.
        issueDate = issueDate ?: now().timeInMillis
        fulfillmentDate = fulfillmentDate ?: now().timeInMillis
        dueDate = dueDate ?: now().timeInMillis
        return this
    }

    companion object {
        /**
         * The interval is always constructed, so deliveryDateInterval is non-null even when both
         * period ends are null.
         */
        fun fromInvoice(invoice: Invoice) = DatesUIModel(
            issueDate = invoice.issueDate,
            fulfillmentDate = invoice.fulfillmentDate,
            dueDate = invoice.dueDate,
            deliveryDateInterval = DateInterval(invoice.deliveryPeriodStart, invoice.deliveryPeriodEnd),
            accountingDeliveryDate = invoice.accountingDeliveryDate
        )
    }
}
