/*
 * Holds a tax number whose taxpayerId is required, while countyCode and vatCode are optional.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class GroupMemberTaxNumber(
    val taxpayerId: String,
    val countyCode: String? = null,
    val vatCode: String? = null,
)
