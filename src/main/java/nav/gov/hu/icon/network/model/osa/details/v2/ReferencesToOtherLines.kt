/*
 * Wraps a list of integer references, read by Gson from the key "referenceToOtherLine".
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves the list null, while an empty JSON array gives an empty list.
 */
data class ReferencesToOtherLines(

	@SerializedName("referenceToOtherLine")
	val referenceToOtherLine: List<Int>? = null
)
