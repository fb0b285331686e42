/*
 * Result for a non-2xx HTTP response, with the parsed error, headers and status code.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

import okhttp3.Headers

data class ErrorState<T>(
    val backendError: BackendError,
    val resource: T,
    val headers: Headers,
    val code: Int
) : NetworkResource<T>()
