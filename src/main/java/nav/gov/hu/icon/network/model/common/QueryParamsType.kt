/*
 * Ascending and descending sort directions, used as QueryParamsItem.type.
 */
package nav.gov.hu.icon.network.model.common

enum class QueryParamsType {
    ASC, DESC
}
