/*
 * Wraps the JSON array under productCode; a missing array stays null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ProductCodes(
    @SerializedName("productCode")
    val productCode: List<ProductCodeItem>? = null
)
