/*
 * Holds an optional partner, a function code string and an untyped message.
 */
package nav.gov.hu.icon.network.model.osz.partner.response

data class PartnerResponse(
	val partner: Partner? = null,
	val funcCode: String? = null,
	val message: Any? = null
)
