/*
 * Carries an invoice supplier's details, where only the name and tax number are required and every
 * other field may be null.
 */
package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, and Serializable lets instances
 * be stored as Java-serialized objects.
 */
@Keep
data class OsaSupplierUiModel(
    val supplierName: String,
    val address: String?,
    val previewAddress: String?,
    val region: String?,
    val building: String?,
    val staircase: String?,
    val floor: String?,
    val door: String?,
    val individualExemption: List<String>?,
    val supplierTaxNumber: String,
    val communityVatNumber: String?,
    val groupMemberTaxNumber: String?,
    val supplierBankAccountNumber: String?,
    val exciseLicenceNumber: String?
): Serializable
