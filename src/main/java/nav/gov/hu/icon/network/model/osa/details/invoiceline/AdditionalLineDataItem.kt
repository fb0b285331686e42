/*
 * A named value with a description; all three fields are required strings.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class AdditionalLineDataItem(
    val dataValue: String,
    val dataName: String,
    val dataDescription: String,
)
