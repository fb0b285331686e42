/*
 * Gson reads a takeover reason and an integer amount here; both stay null when absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductFeeTakeoverData(
    @field:SerializedName("takeoverReason")
    val takeoverReason: String? = null,
    @field:SerializedName("takeoverAmount")
    val takeoverAmount: Int? = null
)
