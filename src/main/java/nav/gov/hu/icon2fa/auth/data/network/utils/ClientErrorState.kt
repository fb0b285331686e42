/*
 * Result for requests that failed without a usable HTTP response, holding the cause.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

data class ClientErrorState<T>(
    val error: Throwable
) : NetworkResource<T>()
