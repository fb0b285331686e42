/*
 * Bundles a function code, an invoice result and an optional message.
 */
package nav.gov.hu.icon.network.model.osa.details.v3

/**
 * An omitted message defaults to null.
 */
data class InvoiceResultResponseV3(
    val funcCode: String,
    val invoiceResult: InvoiceResult,
    val message: String? = null
)
