package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.sj2

/**
 * Both fields default to null, so a User can be built with neither set.
 */
data class User(
    @sj2("password")
    val password: String? = null,
    @sj2("userName")
    val userName: String? = null
)
