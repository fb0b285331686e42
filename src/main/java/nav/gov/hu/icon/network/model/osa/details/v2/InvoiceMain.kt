/*
 * Wraps one required Invoice as the only field of this data class.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceMain(
    val invoice: Invoice
)
