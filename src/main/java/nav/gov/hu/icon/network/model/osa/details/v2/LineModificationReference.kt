/*
 * Links a line to another line by number and an operation string; both may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class LineModificationReference(
    @SerializedName("lineNumberReference")
    val lineNumberReference: Int? = null,
    @SerializedName("lineOperation")
    val lineOperation: String? = null
)
