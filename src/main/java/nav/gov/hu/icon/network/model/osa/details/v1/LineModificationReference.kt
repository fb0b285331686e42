/*
 * Refers to another line by number, with an operation string; both stay null when absent.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class LineModificationReference(

    @SerializedName("lineNumberReference")
    val lineNumberReference: Int? = null,

    @SerializedName("lineOperation")
    val lineOperation: String? = null,
)
