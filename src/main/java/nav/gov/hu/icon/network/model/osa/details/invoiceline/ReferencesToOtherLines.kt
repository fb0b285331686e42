/*
 * Wraps integer line references stored under the JSON key referenceToOtherLine, where the list and
 * any entry may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ReferencesToOtherLines(
    @SerializedName("referenceToOtherLine")
    val referenceToOtherLine: List<Int?>? = null
)
