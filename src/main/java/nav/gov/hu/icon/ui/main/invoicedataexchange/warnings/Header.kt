package nav.gov.hu.icon.ui.main.invoicedataexchange.warnings

import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.core.WarningItem

/**
 * A group's header in the warnings sheet, shown with the string resource id.
 */
@Keep
data class Header(@StringRes val id: Int) : WarningItem()
