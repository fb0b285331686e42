package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OsaSupplierUiModel(
    val name: String,
    val address: String?,
    val country: String?,
    val regionCode: String?,
    val building: String?,
    val staircase: String?,
    val floor: String?,
    val door: String?,
    val supplierTags: List<String>?,
    val taxNumber: String,
    val communityVatNumber: String?,
    val groupMemberTaxNumber: String?,
    val bankAccountNumber: String?,
    val exciseLicenceNum: String?
): Serializable
