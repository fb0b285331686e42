/*
 * Describes one partner row; partnerId is the only required field, while all others are nullable
 * with null defaults.
 */
package nav.gov.hu.icon.network.model.osz.partners.response

import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory

data class PartnerItem(
    val name: String? = null,
    val customIdentifier: Any? = null,
    val fullAddress: String? = null,
    val taxNumber: String? = null,
    val customerCategory: CustomerCategory? = null,
    val partnerId: String
)
