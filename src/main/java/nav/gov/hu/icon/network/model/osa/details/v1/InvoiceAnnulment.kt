/*
 * Holds an invoice's annulment details for Gson, binding each property to the JSON key of the same
 * name; every property is optional and defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class InvoiceAnnulment(
    @field:SerializedName("annulmentTimestamp")
    val annulmentTimestamp: AnnulmentTimestamp? = null,
    @field:SerializedName("annulmentReason")
    val annulmentReason: String? = null,
    @field:SerializedName("annulmentReference")
    val annulmentReference: String? = null,
    @field:SerializedName("annulmentCode")
    val annulmentCode: String? = null
)
