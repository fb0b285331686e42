/*
 * Wraps the digest rows, read by Gson from the JSON key InvoiceDigestRequestRow. The list may be
 * null.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import com.google.gson.annotations.SerializedName

data class InvoiceDigestRequestRowList(
    @field:SerializedName("InvoiceDigestRequestRow")
    val invoiceDigestRequestRow: List<InvoiceDigestRequestRowItem>? = null
)
