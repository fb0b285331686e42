/*
 * Wraps one ResultItem so it can sit as a row among the warnings list's headers.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange.warnings

import androidx.annotation.Keep
import app.core.WarningItem
import nav.gov.hu.icon.network.model.common.ResultItem

@Keep
data class ListItem(val resultItem: ResultItem): WarningItem()
