/*
 * Holds three nullable whole-number vehicle figures under the JSON keys kms, enginePower and
 * engineCapacity; each is null unless set.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class Vehicle(@SerializedName("kms")
                   val kms: Int? = null,

                   @SerializedName("enginePower")
                   val enginePower: Int? = null,

                   @SerializedName("engineCapacity")
                   val engineCapacity: Int? = null)
