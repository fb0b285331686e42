package nav.gov.hu.icon.network.model.osa.details.v1

import nav.gov.hu.icon.network.model.osa.details.common.Address
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/** This structure contains a summary of data directly related to the supplier. */
data class SupplierInfo(
    val supplierAddress: Address,
    val supplierName: String,
    val supplierTaxNumber: TaxNumber,
    /** Excise licence number of the supplier. */
    val exciseLicenceNum: String? = null,
    val groupMemberTaxNumber: TaxNumber? = null,
    /** Whether the supplier has an individual exemption. */
    val individualExemption: Boolean? = null,
    /** The bank account number of the supplier. */
    val supplierBankAccountNumber: String? = null,
    /** European Community VAT identification number. */
    val communityVatNumber: String? = null
)
