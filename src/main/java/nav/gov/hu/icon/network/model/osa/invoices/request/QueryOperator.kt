/*
 * Comparison operators that a relational filter value is applied with.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

enum class QueryOperator {
    EQ,
    GT,
    GTE,
    LT,
    LTE
}
