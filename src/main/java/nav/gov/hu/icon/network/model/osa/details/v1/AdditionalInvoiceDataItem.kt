/*
 * Holds one named extra invoice value and its description, all three required.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class AdditionalInvoiceDataItem(
    val dataValue: String,
    val dataName: String,
    val dataDescription: String
)
