/*
 * Request body listing partner IDs to delete, with an optional context.
 */
package nav.gov.hu.icon.network.model.osz.partner

import nav.gov.hu.icon.network.model.common.Context

data class PartnerDeleteRequest(
    val context: Context? = null,
    val partnerIdList: List<String>? = null
)
