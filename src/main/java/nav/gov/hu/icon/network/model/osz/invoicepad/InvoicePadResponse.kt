/*
 * Unlike InvoicePadQueryResponse, funcCode and the InvoicePad list are required here; only message
 * is optional.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

class InvoicePadResponse(
    val funcCode: String,
    val message: String? = null,
    val invoicePads: List<InvoicePad>,
)
