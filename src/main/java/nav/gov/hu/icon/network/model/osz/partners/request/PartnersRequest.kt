package nav.gov.hu.icon.network.model.osz.partners.request

import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsItem

/**
 * Partner lista lekérdezéshez szükséges paraméterek.
 *
 * @property queryParams a lekérdezés paraméterei.
 * @property partnerQueryFilter a szűréshez használt paraméterek.
 */
data class PartnersRequest(
    val paginationParams: PaginationParams? = null,
    var queryParams: List<QueryParamsItem>? = null,
    val context: Context? = null,
    val partnerQueryFilter: PartnerFilterParams = PartnerFilterParams(),
)
