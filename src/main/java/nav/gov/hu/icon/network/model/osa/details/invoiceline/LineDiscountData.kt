/*
 * Holds a line discount given by rate, description and value, each optional.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves absent
 * keys null.
 */
data class LineDiscountData(
    @SerializedName("discountRate")
        val discountRate : Double? = null,
    @SerializedName("discountDescription")
        val discountDescription : String? = null,
    @SerializedName("discountValue")
        val discountValue : Double? = null
)
