/*
 * Condition lists per field; a list can combine operators such as GTE and LTE, or stay null.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class RelationalQueryParams(
    var invoiceDelivery: MutableList<QueryType>? = null,
    var invoiceNetAmount: MutableList<QueryType>? = null,
    var invoiceVatAmountHUF: MutableList<QueryType>? = null
)
