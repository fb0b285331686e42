/*
 * Gson model of one product code entry, with three nullable string fields keyed by their JSON
 * names.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ProductCodeItem(
    @SerializedName("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @SerializedName("productCodeValue") val productCodeValue: String? = null,
    @SerializedName("productCodeCategory") val productCodeCategory: String? = null,
)
