package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaNoteUiModel(
    val dataValue: String,
    val dataName: String,
    val dataDescription: String,
) : Serializable
