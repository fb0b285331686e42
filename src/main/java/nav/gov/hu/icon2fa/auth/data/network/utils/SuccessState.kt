/*
 * Result for a 2xx response carrying the body, headers and status code.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

import okhttp3.Headers

data class SuccessState<T>(
    val resource: T,
    val headers: Headers,
    val code: Int
) : NetworkResource<T>()
