/*
 * Top-level query; the invoice filters are required, while direction and user input are optional.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class QueryParams(
    var invoiceDirection: InvoiceDirection? = null,
    var invoiceQueryParams: InvoiceQueryParams,
    var userInputParams: UserInputParamsType? = null
)
