/*
 * Gson model for one product code entry with category, value and own-value strings, all nullable.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * Instances are held in the ProductCodes list.
 */
data class ProductCodeItem(
    @field:SerializedName("productCodeOwnValue")
    val productCodeOwnValue: String? = null,
    @field:SerializedName("productCodeValue")
    val productCodeValue: String? = null,
    @field:SerializedName("productCodeCategory")
    val productCodeCategory: String? = null
)
