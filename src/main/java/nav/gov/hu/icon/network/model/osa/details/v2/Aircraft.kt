/*
 * Holds a nullable air-cargo flag and two nullable whole numbers, take-off weight and operation
 * hours, each bound to the JSON key of the same name.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class Aircraft(@SerializedName("airCargo")
                    val airCargo: Boolean? = null,

                    @SerializedName("takeOffWeight")
                    val takeOffWeight: Int? = null,

                    @SerializedName("operationHours")
                    val operationHours: Int? = null)
