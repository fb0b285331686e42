package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.common.Address

/**
 * Megrendelő adatai
 */
data class CustomerInfo(
    val customerAddress: Address? = null,
    val customerBankAccountNumber: String? = null,
    val customerName: String? = null,
    val customerVatData: CustomerVatData? = null,
    val customerVatStatus: CustomerVatStatus? = null
)
