/*
 * Sealed base that exposes a text string; HeaderListItem passes its accountName here.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

import androidx.annotation.Keep

@Keep
sealed class ListItem(val text: String)
