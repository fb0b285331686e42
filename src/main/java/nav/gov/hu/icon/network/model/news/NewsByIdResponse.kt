/*
 * Wraps one news entry in a non-nullable result field.
 */
package nav.gov.hu.icon.network.model.news

data class NewsByIdResponse(
    val result: News
)
