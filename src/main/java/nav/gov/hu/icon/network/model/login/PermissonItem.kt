/*
 * One permission entry with optional name, description and id strings, all defaulting to null.
 */
package nav.gov.hu.icon.network.model.login

data class PermissonItem (
    val name: String? = null,
    val description: String? = null,
    val id: String? = null
)
