/*
 * Wraps the productCode JSON array; a missing key gives a null list, not an empty one.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class ProductCodes(
    @field:SerializedName("productCode")
    val productCode: List<ProductCodeItem>? = null
)
