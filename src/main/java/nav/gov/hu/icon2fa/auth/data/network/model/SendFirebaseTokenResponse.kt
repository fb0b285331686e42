/*
 * Response body whose fields are all nullable and all default to null.
 */
package nav.gov.hu.icon2fa.auth.data.network.model

import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext

data class SendFirebaseTokenResponse(
    val context: EndpointContext? = null,
    val funcCode: String? = null,
    val message: String? = null
)
