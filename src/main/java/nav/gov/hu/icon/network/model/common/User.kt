/*
 * Holds an optional user name and password, both defaulting to null.
 */
package nav.gov.hu.icon.network.model.common

data class User (
    val password: String? = null,
    val userName: String? = null
)
