/*
 * Request body for push verification; decision defaults to ACTION_NONE, and context defaults to
 * null instead of a fresh EndpointContext.
 */
package nav.gov.hu.icon2fa.auth.data.network.model

import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext

data class PushVerificationRequest(
    val decision: String = "ACTION_NONE",
    val deviceId: String,
    val sessionToken: String,
    val login: String,
    val context: EndpointContext? = null
)
