package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * Both fields default to null, so an instance may hold a name with no password, or neither.
 */
data class User(
    @NameAlias("password")
    val password: String? = null,
    @NameAlias("userName")
    val userName: String? = null
)
