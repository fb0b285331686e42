/*
 * Gson model of one product code entry, giving its category, a value and an own value, all as
 * nullable strings.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductCodeItem(@SerializedName("productCodeOwnValue") val productCodeOwnValue: String? = null,
    @SerializedName("productCodeValue") val productCodeValue: String? = null,
    @SerializedName("productCodeCategory") val productCodeCategory: String? = null
)
