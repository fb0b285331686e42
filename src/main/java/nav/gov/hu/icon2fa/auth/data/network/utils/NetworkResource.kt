/*
 * Sealed base of request states, covariant in T so one shared LoadingState serves all types.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

sealed class NetworkResource<out T>
