/*
 * Five nullable strings, all null by default; @Keep shields the class from code shrinking.
 */
package nav.gov.hu.icon2fa.auth.ui.model

import androidx.annotation.Keep

@Keep
data class NotificationData(
    val sessionToken: String? = null,
    val login: String? = null,
    val sessionTokenValidTo: String? = null,
    val requestId: String? = null,
    val authCode: String? = null
)
