/*
 * Points to a line by its number and names the operation on it, and both may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class LineModificationReference(
    @SerializedName("lineNumberReference")
    val lineNumberReference : Int? = null,
    @SerializedName("lineOperation")
    val lineOperation : String? = null
)
