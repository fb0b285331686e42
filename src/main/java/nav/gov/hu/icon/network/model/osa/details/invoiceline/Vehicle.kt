/*
 * Holds the kms, engine power and engine capacity of a vehicle as nullable integers, each null
 * when its JSON key is absent.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("kms")
    val kms: Int? = null,
    @SerializedName("enginePower")
    val enginePower: Int? = null,
    @SerializedName("engineCapacity")
    val engineCapacity: Int? = null
)
