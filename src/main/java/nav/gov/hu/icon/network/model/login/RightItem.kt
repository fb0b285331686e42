/*
 * One right entry; unlike PermissonItem, its name is a typed Right value rather than a string.
 */
package nav.gov.hu.icon.network.model.login

data class RightItem(
    val name: Right,
    val description: String? = null,
    val id: String? = null,
)
