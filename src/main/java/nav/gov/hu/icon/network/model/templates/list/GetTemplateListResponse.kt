/*
 * Result of a template list query: a nullable template list and message, plus the pagination state
 * and a function code.
 */
package nav.gov.hu.icon.network.model.templates.list

import nav.gov.hu.icon.network.model.common.PaginationParams

data class GetTemplateListResponse (
    var invoiceTemplates: List<TemplateWithPadType>?,
    var paginationParams: PaginationParams,
    var funcCode: String,
    var message: String?
)
