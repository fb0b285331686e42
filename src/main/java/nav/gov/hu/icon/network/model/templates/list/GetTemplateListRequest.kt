/*
 * Request for a page of templates, where pagination, ordering and context may be left null while
 * the filter always starts as a default TemplateFilterParams instance.
 */
package nav.gov.hu.icon.network.model.templates.list

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams

data class GetTemplateListRequest(
    var paginationParams: PaginationParams? = null,
    var queryParams: List<TemplateQueryOrderType>? = null,
    var context: Context? = null,
    var filterParams: TemplateFilterParams = TemplateFilterParams()
)
