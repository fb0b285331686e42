/*
 * Groups the invoice query filters; only the mandatory issue-date part must be supplied.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class InvoiceQueryParams(
    var additionalQueryParams: AdditionalQueryParams? = null,
    var mandatoryQueryParams: MandatoryQueryParams,
    var relationalQueryParams: RelationalQueryParams? = null
)
