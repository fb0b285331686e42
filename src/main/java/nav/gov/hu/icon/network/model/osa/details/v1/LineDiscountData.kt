/*
 * Discount details for a line, read by Gson from JSON keys with the same names; any field that is
 * absent stays null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class LineDiscountData(

    @SerializedName("discountRate")
    val discountRate: Double? = null,

    @SerializedName("discountDescription")
    val discountDescription: String? = null,

    @SerializedName("discountValue")
    val discountValue: Double? = null,
)
