/*
 * Describes one customer record whose fields all default to null, so any subset can be supplied,
 * with the tax number kept as a DetailedTaxNumber.
 */
package nav.gov.hu.icon.network.model.osz.issuer.response

import nav.gov.hu.icon.network.model.issuer.Address

data class IconCustomer(
    val detailedTaxNumber: DetailedTaxNumber? = null,
    val address: Address? = null,
    val euVatNumber: String? = null,
    val smallTaxpayer: Boolean? = null,
    val registrationNumber: String? = null,
    val iban: String? = null,
    val customerId: String? = null,
    val name: String? = null,
    val shortname: String? = null,
    val nameUsed: UsedNameType? = null,
    val cashAccounting: Boolean? = null,
    val bankAccountNumber: String? = null,
    val id: String? = null,
    val selfEmployed: Boolean? = null,
    val swift: String? = null
)
