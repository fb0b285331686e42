package nav.gov.hu.icon2fa.auth.data.network.utils

import app.core.du0

/**
 * Keeps the status code and headers alongside the resource.
 */
data class SuccessState<T>(
    val resource: T,
    val headers: du0,
    val code: Int
) : NetworkResource<T>()
