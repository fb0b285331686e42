/*
 * Maps a fee takeover entry from JSON through Gson as a nullable reason string and a Double
 * amount.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class ProductFeeTakeoverData(

	@SerializedName("takeoverReason")
	val takeoverReason: String? = null,

	@SerializedName("takeoverAmount")
	val takeoverAmount: Double? = null
)
