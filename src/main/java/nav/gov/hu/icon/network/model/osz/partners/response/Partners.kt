/*
 * Wraps the list of partner rows, which may be null or empty.
 */
package nav.gov.hu.icon.network.model.osz.partners.response

data class Partners(
    val rows: List<PartnerItem>? = null
)
