/*
 * One filter condition: a string value compared using one operator.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class QueryType(val queryValue: String, val queryOperator: QueryOperator)
