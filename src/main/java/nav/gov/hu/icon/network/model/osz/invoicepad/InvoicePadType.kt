/*
 * Serializable, mutable model of an invoice pad: note, prefix, customer and identifiers, with its
 * status and a nested type, invoice or proforma.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import java.io.Serializable

data class InvoicePadType(var note: String? = null,
                          var prefix: String? = null,
                          var customerId: String? = null,
                          var id: String? = null,
                          var type: Type? = null,
                          var status: InvoicePadStatus? = null): Serializable {

    enum class Type {
        INVOICE, PROFORMA
    }
}
