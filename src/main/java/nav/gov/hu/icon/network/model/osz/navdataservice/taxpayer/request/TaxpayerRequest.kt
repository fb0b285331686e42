/*
 * Request data holding a context and a tax number, both nullable.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request

import nav.gov.hu.icon.network.model.common.Context

data class TaxpayerRequest(
	val context: Context? = null,
	val taxNumber: String? = null
) {}
