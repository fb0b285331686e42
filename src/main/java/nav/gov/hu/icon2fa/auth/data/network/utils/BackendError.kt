/*
 * Immutable error payload parsed from failed HTTP responses, with every field optional.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext

data class BackendError(
    val context: EndpointContext? = null,
    val funcCode: String? = null,
    val message: String? = null,
    val faultType: FaultType? = null,
    val error: Any? = null
)
