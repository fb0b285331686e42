/*
 * Wraps a nullable list of PermissonItem entries, so a null list and an empty list are distinct
 * states.
 */
package nav.gov.hu.icon.network.model.login

data class PermissionList (
    val permisson: List<PermissonItem>? = null
)
