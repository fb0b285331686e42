/*
 * Immutable, serializable record of an optional line, original invoice number, tag and value.
 */
package nav.gov.hu.icon.network.model.osa.annulment.details

import java.io.Serializable

data class Pointer(
    val line: Int? = null,
    val originalInvoiceNumber: String? = null,
    val tag: String? = null,
    val value: String? = null,
) : Serializable
