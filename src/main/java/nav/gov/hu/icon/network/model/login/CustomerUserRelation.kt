/*
 * Pairs a relation type with its identifier; both default to null.
 */
package nav.gov.hu.icon.network.model.login

data class CustomerUserRelation(
    val relationType: String? = null,
    val customerUserRelationId: String? = null
)
