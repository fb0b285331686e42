/*
 * Tax number: a required taxpayer ID, with county and VAT codes optional.
 */
package nav.gov.hu.icon.network.model.osa.details.common

data class TaxNumber(
    val taxpayerId: String,
    val countyCode: String? = null,
    val vatCode: String? = null,
)
