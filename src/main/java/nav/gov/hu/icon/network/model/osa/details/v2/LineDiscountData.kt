/*
 * Holds one line's discount as an optional rate, description and value, each null when absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class LineDiscountData(
    @SerializedName("discountRate")
    val discountRate: Double? = null,
    @SerializedName("discountDescription")
    val discountDescription: String? = null,
    @SerializedName("discountValue")
    val discountValue: Double? = null
)
