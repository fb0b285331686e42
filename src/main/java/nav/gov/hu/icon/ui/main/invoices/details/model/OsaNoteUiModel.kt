/*
 * Holds one note's title, value and description as non-null strings, serializable with Java
 * serialization.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaNoteUiModel(
    val title: String,
    val value: String,
    val description: String,
) : Serializable
