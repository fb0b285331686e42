/*
 * Wraps the list of RightItem entries; the list is required and has no default.
 */
package nav.gov.hu.icon.network.model.login

data class RightList (
    val right: List<RightItem>
)
