package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaCustomerUiModel(

    // Name and Address

    val customerName: String?, //A vevő neve
    val address: String?, //A vevő címének összevont megjelenítése
    val previewAddress: String?,
    val region: String?,
    val building: String?,
    val staircase: String?,
    val floor: String?,
    val door: String?,

    // Custom VAT data

    val customerTaxNumber: String?,
    val thirdStateTaxId: String?,
    val communityVatNumber: String?,
    val groupMemberTaxNumber: String?,
    val customerBankAccountNumber: String?,
    val customerVatStatus: String?,

) : Serializable
