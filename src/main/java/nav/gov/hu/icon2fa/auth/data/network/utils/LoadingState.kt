/*
 * Singleton state posted before any response arrives; Nothing lets it fit every NetworkResource
 * type.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils

object LoadingState : NetworkResource<Nothing>()
