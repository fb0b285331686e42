/*
 * Holds the optional partner search criteria, all defaulting to null, and reports how many of them
 * are in use.
 */
package nav.gov.hu.icon.network.model.osz.partners.request

import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import app.core.isNotNullOrBlank

data class PartnerFilterParams(
    val name: String? = null,
    val shortname: String? = null,
    val fullAddress: String? = null,
    val taxNumber: String? = null,
    val bankAccountNumber: String? = null,
    val iban: String? = null,
    val swift: String? = null,
    val euVatNumber: String? = null,
    val foreignVatNumber: String? = null,
    val nameOrIdentifier: String? = null,
    val customIdentifier: String? = null,
    val customIdentifierStrict: String? = null,
    val customerCategory: CustomerCategory? = null,
) {
    /**
     * Returns a value from 0 to 13: one for each of the twelve text fields where isNotNullOrBlank
     * is true, plus one if a customer category is chosen.
     */
    fun filterCount(): Int {
        val filters = listOf(
            name.isNotNullOrBlank(), shortname.isNotNullOrBlank(), fullAddress.isNotNullOrBlank(),
            taxNumber.isNotNullOrBlank(), bankAccountNumber.isNotNullOrBlank(), iban.isNotNullOrBlank(),
            swift.isNotNullOrBlank(), euVatNumber.isNotNullOrBlank(), foreignVatNumber.isNotNullOrBlank(),
            nameOrIdentifier.isNotNullOrBlank(), customIdentifier.isNotNullOrBlank(),
            customIdentifierStrict.isNotNullOrBlank(), customerCategory != null
        )

        // Keeps only the true flags and returns how many there are, so the order of the checks in
        // the list does not affect the result.
        return filters.filter { filter -> filter }.size
    }
}
