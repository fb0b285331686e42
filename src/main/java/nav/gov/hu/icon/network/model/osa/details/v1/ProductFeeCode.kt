/*
 * Gson reads three optional strings from a product code object; each defaults to null, so callers
 * must handle a missing value.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductFeeCode(
    @field:SerializedName("productCodeOwnValue")
    val productCodeOwnValue: String? = null,
    @field:SerializedName("productCodeValue")
    val productCodeValue: String? = null,
    @field:SerializedName("productCodeCategory")
    val productCodeCategory: String? = null
)
