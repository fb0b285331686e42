/*
 * Maps one product fee code object, nested inside ProductFeeDataItem, from JSON through Gson.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key missing from
 * the JSON stays null.
 */
data class ProductFeeCode(

	@SerializedName("productCodeOwnValue")
	val productCodeOwnValue: String? = null,

	@SerializedName("productCodeValue")
	val productCodeValue: String? = null,

	@SerializedName("productCodeCategory")
	val productCodeCategory: String? = null
)
