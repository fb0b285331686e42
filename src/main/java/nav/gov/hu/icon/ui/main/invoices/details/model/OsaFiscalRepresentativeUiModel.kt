package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Same name and address fields as the customer model, but only a tax number for VAT data. All
 * fields are nullable.
 */
@Keep
data class OsaFiscalRepresentativeUiModel(

    // Name and Address

    val fiscalRepresentativeName : String?, //A fiskális képviselő neve
    val address : String?, //A fiskális képviselő címének összevont megjelenítése
    val previewAddress : String?,
    val region : String?,
    val building : String?,
    val staircase : String?,
    val floor : String?,
    val door : String?,

    // Custom VAT data

    val taxNumber : String?,
    )  : Serializable
