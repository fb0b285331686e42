/*
 * Holds request metadata. Kotlin evaluates the requestId and timestamp defaults on each
 * construction, unless callers pass their own values.
 */
package nav.gov.hu.icon.network.model.common

import app.core.DeviceInfo
import app.core.getCurrentTimeStamp

data class Context(
    val originalRequest: Boolean? = null,
    val requestId: String? = DeviceInfo.getRequestId(),
    val requestRootId: String? = null,
    val acceptDuration: Int? = null,
    val sessionId: String? = null,
    val user: User? = null,
    val timestamp: Long? = getCurrentTimeStamp(),
)
