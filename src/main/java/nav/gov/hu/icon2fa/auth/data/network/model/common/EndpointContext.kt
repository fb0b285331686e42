package nav.gov.hu.icon2fa.auth.data.network.model.common

import app.core.DeviceInfo
import app.core.getCurrentTimeStamp

/**
 * Defaults are evaluated on each construction, not once, so every instance gets a new request id and timestamp.
 */
data class EndpointContext(
    val requestId: String? = DeviceInfo.getRequestId(),
    val timestamp: Long? = getCurrentTimeStamp()
)
