/*
 * Pairs a mobile login with a context; unlike LoginRequest, the context is non-null and defaults
 * to a fresh Context().
 */
package nav.gov.hu.icon.network.model.login

import nav.gov.hu.icon.network.model.common.Context

data class LoginMobileRequest (
    val login: LoginMobile? = null,
    val context: Context = Context()
)
