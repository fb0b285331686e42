/*
 * Holds one customer's name, address, tax, VAT, bank and category details as mutable properties,
 * each nullable and null by default, so a no-argument instance is allowed.
 */
package nav.gov.hu.icon.ui.main.partners.model

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.issuer.Address
import nav.gov.hu.icon.network.model.osz.issuer.response.DetailedTaxNumber
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory

@Keep
data class Customer(
    var name: String? = null,
    var shortname: String? = null,
    var address: Address? = null,
    var detailedTaxNumber: DetailedTaxNumber? = null,
    var foreignVatNumber: String? = null,
    var bankAccountNumber: String? = null,
    var iban: String? = null,
    var swift: String? = null,
    var euVatNumber: String? = null,
    var customerCategory: CustomerCategory? = null
)
