/*
 * Holds a customer's details as an immutable value, where the address and name must always be
 * supplied and every other field defaults to null and may be left out.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import nav.gov.hu.icon.network.model.osa.details.common.Address
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

data class CustomerInfo(
    val customerAddress: Address,
    val customerName: String,
    val groupMemberTaxNumber: TaxNumber? = null,
    val customerTaxNumber: TaxNumber? = null,
    val communityVatNumber: String? = null,
    val customerBankAccountNumber: String? = null,
    val thirdStateTaxId: String? = null,
)
