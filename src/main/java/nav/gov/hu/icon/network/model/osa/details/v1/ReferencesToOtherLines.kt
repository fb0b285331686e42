package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

/**
 * References to other invoice lines, given by their line numbers.
 */
data class ReferencesToOtherLines(
    @SerializedName("referenceToOtherLine")
    val referenceToOtherLine: List<Int>? = null
)
