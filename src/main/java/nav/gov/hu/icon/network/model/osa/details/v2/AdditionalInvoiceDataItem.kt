/*
 * Holds a name, value and description for one extra piece of invoice data, all required strings.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class AdditionalInvoiceDataItem(
    val dataValue: String,
    val dataName: String,
    val dataDescription: String,
)
