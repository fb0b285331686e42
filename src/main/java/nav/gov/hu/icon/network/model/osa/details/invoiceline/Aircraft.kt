/*
 * Aircraft details whose fields are all nullable and default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class Aircraft(
    @field:SerializedName("airCargo")
    val airCargo: Boolean? = null,
    @field:SerializedName("takeOffWeight")
    val takeOffWeight: Int? = null,
    @field:SerializedName("operationHours")
    val operationHours: Int? = null,
)
