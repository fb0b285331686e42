/*
 * A nullable product fee weight and product stream; Gson binds each by its SerializedName key.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class CustomerDeclaration(
    @field:SerializedName("productFeeWeight")
    val productFeeWeight: Int? = null,
    @field:SerializedName("productStream")
    val productStream: String? = null,
)
