package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both fields default to null, so User() builds with neither one set.
 */
data class User(@NameAlias("password")
                val password: String? = null,

                @NameAlias("userName")
                val userName: String? = null)
