/*
 * Immutable tax number value: taxpayer ID and group member tax number are required, while county
 * and VAT codes default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.common.TaxNumber

data class TaxNumberV3(
    val taxpayerId: String,
    val groupMemberTaxNumber: TaxNumber,
    val countyCode: String? = null,
    val vatCode: String? = null
)
