/*
 * Query result holding pads as InvoicePadType, plus function code and message, all optional.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

data class InvoicePadQueryResponse(
    val invoicePads: List<InvoicePadType>? = null,
    val funcCode: String? = null,
    val message: String? = null,
    )
