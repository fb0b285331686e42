/*
 * Joins paging data, the partner rows, a function code and an untyped message; all default to
 * null.
 */
package nav.gov.hu.icon.network.model.osz.partners.response

data class PartnersResponse(
    val paginationParams: PaginationParams? = null,
    val partners: Partners? = null,
    val funcCode: String? = null,
    val message: Any? = null
)
