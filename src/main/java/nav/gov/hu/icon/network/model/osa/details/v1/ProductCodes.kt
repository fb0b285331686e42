/*
 * Gson reads the JSON "productCode" array into this list, which stays null when the key is absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductCodes(
    @field:SerializedName("productCode")
    val productCode: List<ProductCodeItem>? = null
)
