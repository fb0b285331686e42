/*
 * Holds an optional country code, zip code and context, each null unless set.
 */
package nav.gov.hu.icon.network.model.osz.addresses

import nav.gov.hu.icon.network.model.common.Context

data class CityQueryRequest(
    val countryCode: String? = null,
    val zipCode: String? = null,
    val context: Context? = null
)
