/*
 * Exposes a condition list's GTE and LTE values as properties; reading returns the first match or
 * null, and setting puts in one new entry for that operator.
 */
@file:JvmName("RelationalQueryParamsKt")

package nav.gov.hu.icon.network.model.osa.invoices.request

var MutableList<QueryType>.gteValue: String?
    get() = this.find { it.queryOperator == QueryOperator.GTE }?.queryValue
    set(value) {
        // A null value leaves the existing bound untouched
        if (value != null) {
            // Without this removal, setting 100 then 200 would leave two GTE entries, and the
            // getter would still return 100.
            removeIf { it.queryOperator == QueryOperator.GTE }
            add(QueryType(value, QueryOperator.GTE))
        }
    }

var MutableList<QueryType>.lteValue: String?
    get() = this.find { it.queryOperator == QueryOperator.LTE }?.queryValue
    set(value) {
        if (value != null) {
            removeIf { it.queryOperator == QueryOperator.LTE }
            add(QueryType(value, QueryOperator.LTE))
        }
    }
