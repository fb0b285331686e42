/*
 * Holds a user name and a password as nullable strings, both null unless given.
 */
package nav.gov.hu.icon.network.model.osa.statistics.request

data class User(

    val password: String? = null,

    val userName: String? = null
)
