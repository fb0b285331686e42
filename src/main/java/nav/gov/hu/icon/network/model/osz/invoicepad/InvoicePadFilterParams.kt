/*
 * Optional prefix and pad-type criteria for filtering invoice pads, both null by default.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

data class InvoicePadFilterParams(
    val prefix: String? = null,
    val type: InvoicePadType.Type? = null,
)
