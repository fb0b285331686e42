/*
 * Holds one annulment's editable fields; the timestamp is kept as a plain, unparsed string.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request.manage

data class InvoiceAnnulment(
    var annulmentReference: String,
    var annulmentCode: AnnulmentCode,
    var annulmentReason: String,
    var annulmentTimestamp: String
)
