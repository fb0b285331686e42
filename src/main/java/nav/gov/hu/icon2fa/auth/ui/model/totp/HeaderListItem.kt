/*
 * ListItem subtype whose accountName also becomes the inherited text property.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

import androidx.annotation.Keep

@Keep
data class HeaderListItem(val accountName: String) : ListItem(accountName)
