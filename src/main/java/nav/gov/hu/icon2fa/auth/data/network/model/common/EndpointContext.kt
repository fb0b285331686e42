package nav.gov.hu.icon2fa.auth.data.network.model.common

import app.core.hg

/**
 * Defaults are evaluated on each construction, not once, so every instance calls hg again.
 */
data class EndpointContext(
    val requestId: String? = hg.a(),
    val timestamp: Long? = hg.c()
)
