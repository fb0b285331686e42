package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaCustomerUiModel(

    // Name and Address

    val name: String?, //A vevő neve
    val address: String?, //A vevő címének összevont megjelenítése
    val country: String?,
    val regionCode: String?,
    val building: String?,
    val staircase: String?,
    val floor: String?,
    val door: String?,

    // Custom VAT data

    val taxNumber: String?,
    val thirdStateTaxId: String?,
    val communityVatNumber: String?,
    val groupMemberTaxNumber: String?,
    val bankAccountNumber: String?,
    val customerVatStatus: String?,

) : Serializable
