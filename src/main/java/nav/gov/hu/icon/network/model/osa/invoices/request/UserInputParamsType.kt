/*
 * Free-form user input; the invoice number is optional and starts as null.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class UserInputParamsType(
    var invoiceNumber: String? = null
)
