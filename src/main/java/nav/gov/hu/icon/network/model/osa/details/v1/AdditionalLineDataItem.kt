/*
 * Holds one extra line-level value read by Gson; each nullable field stays null when its JSON key
 * is absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class AdditionalLineDataItem(
    @field:SerializedName("dataValue")
    val dataValue: String? = null,

    @field:SerializedName("dataName")
    val dataName: String? = null,

    @field:SerializedName("dataDescription")
    val dataDescription: String? = null
)
