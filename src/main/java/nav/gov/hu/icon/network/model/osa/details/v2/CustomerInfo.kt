/*
 * Groups a customer's identity data: a required address and name, plus optional tax numbers,
 * community VAT number, bank account and third-state tax ID.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import nav.gov.hu.icon.network.model.osa.details.common.Address
import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

/**
 * Only customerAddress and customerName lack defaults, so every construction must supply them.
 */
data class CustomerInfo(
    val customerAddress: Address,
    val customerName: String,
    val groupMemberTaxNumber: TaxNumber? = null,
    val customerTaxNumber: TaxNumber? = null,
    val communityVatNumber: String? = null,
    val customerBankAccountNumber: String? = null,
    val thirdStateTaxId: String? = null
)
