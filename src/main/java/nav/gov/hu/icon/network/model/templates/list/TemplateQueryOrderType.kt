/*
 * Pairs a TemplateQueryOrderOrder with a QueryParamsType; both are mutable and start null.
 */
package nav.gov.hu.icon.network.model.templates.list

import nav.gov.hu.icon.network.model.common.QueryParamsType

data class TemplateQueryOrderType(
    var order: TemplateQueryOrderOrder? = null,
    var type: QueryParamsType? = null
)
