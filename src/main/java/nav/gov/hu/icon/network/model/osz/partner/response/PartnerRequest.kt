/*
 * Pairs an optional partner with an optional request context.
 */
package nav.gov.hu.icon.network.model.osz.partner.response

import nav.gov.hu.icon.network.model.common.Context

data class PartnerRequest(

	val partner: Partner? = null,
	val context: Context? = null
)
