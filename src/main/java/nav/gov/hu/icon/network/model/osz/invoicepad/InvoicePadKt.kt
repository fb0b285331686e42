/*
 * Both extensions use the same isValidForCreation check: a pad with CLOSED status or PROFORMA type
 * is excluded, while a null status passes.
 */
@file:JvmName("InvoicePadKt")

package nav.gov.hu.icon.network.model.osz.invoicepad

fun List<InvoicePad>.filterValidPadsForCreation(): List<InvoicePad> {
    return this.filter { isValidForCreation(it) }
}

fun List<InvoicePad>.getMostRecentOpen(): InvoicePad? {
    // Returns the first qualifying pad in list order, or null if none qualify.
    return this.find { isValidForCreation(it) }
}

private fun isValidForCreation(invoicePad: InvoicePad): Boolean {
    return invoicePad.status != InvoicePadStatus.CLOSED &&
            invoicePad.type != PadType.PROFORMA
}
