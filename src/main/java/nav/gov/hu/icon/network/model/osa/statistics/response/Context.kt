/*
 * Holds the response context: only requestId and the Long timestamp are typed, and the other
 * fields stay untyped Any values.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class Context(

    val originalRequest: Any? = null,

    val requestId: String? = null,

    val requestRootId: Any? = null,

    val acceptDuration: Any? = null,

    val sessionId: Any? = null,

    val user: Any? = null,

    val timestamp: Long? = null
)
