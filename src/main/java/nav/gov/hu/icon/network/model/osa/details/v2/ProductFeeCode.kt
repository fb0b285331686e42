package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so any subset may be absent.
 */
data class ProductFeeCode(

	@NameAlias("productCodeOwnValue")
	val productCodeOwnValue: String? = null,

	@NameAlias("productCodeValue")
	val productCodeValue: String? = null,

	@NameAlias("productCodeCategory")
	val productCodeCategory: String? = null
)
