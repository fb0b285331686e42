/*
 * Holds optional date criteria as four intervals and one single timestamp, all nullable,
 * defaulting to null, and mutable so they can be changed in place.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.date

import androidx.annotation.Keep
import app.core.DateInterval

@Keep
data class DateFilterUiModel(
    var issueDateInterval: DateInterval? = null,
    var fulfillmentDateInterval: DateInterval? = null,
    var dueDateInterval: DateInterval? = null,
    var accountingDeliveryPeriod: DateInterval? = null,
    var accountingDeliveryDate: Long? = null
)
