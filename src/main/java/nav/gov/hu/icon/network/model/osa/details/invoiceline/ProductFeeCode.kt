/*
 * Has the same three nullable string fields and JSON keys as ProductCodeItem, but Gson reads them
 * into a separate type.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ProductFeeCode(
    @SerializedName("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @SerializedName("productCodeValue") val productCodeValue: String? = null,
    @SerializedName("productCodeCategory") val productCodeCategory: String? = null,
)
