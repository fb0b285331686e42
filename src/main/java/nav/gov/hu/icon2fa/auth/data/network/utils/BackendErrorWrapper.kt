/*
 * Envelope that nests a BackendError under a "result" JSON key.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

data class BackendErrorWrapper(
    val result: BackendError
)
