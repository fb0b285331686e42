/*
 * Describes one invoice pad and is Serializable; customerId and status are optional, and a null
 * status still counts as usable for creation.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import java.io.Serializable

data class InvoicePad(
    val note: String,
    val prefix: String,
    val customerId: String? = null,
    val id: String,
    val type: PadType,
    val status: InvoicePadStatus? = null,
) : Serializable
