/*
 * Holds mutable date filters: each new instance's creation range starts as
 * DateUtils2.lastMonthRange(), and its decision date starts unset.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters

import androidx.annotation.Keep
import app.core.DateInterval
import app.core.DateUtils2

@Keep
data class DateFilterUiModel(
    var creationDateInterval: DateInterval = DateUtils2.lastMonthRange(),
    var annulmentDecisionDate: Long? = null
)
