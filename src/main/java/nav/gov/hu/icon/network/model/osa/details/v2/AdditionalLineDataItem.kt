/*
 * Holds a name, value and description for one extra piece of data on an invoice line.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin creates a no-argument constructor and values can be
 * filled in from JSON that lacks some keys.
 */
data class AdditionalLineDataItem(@SerializedName("dataValue")
                                  val dataValue: String? = null,

                                  @SerializedName("dataName")
                                  val dataName: String? = null,

                                  @SerializedName("dataDescription")
                                  val dataDescription: String? = null)
