/*
 * Wraps a Login with its Context; either may be null when omitted.
 */
package nav.gov.hu.icon.network.model.login

import nav.gov.hu.icon.network.model.common.Context

data class LoginRequest (
    val context: Context? = null,
    val login: Login? = null
)
