package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both fields default to null; equality compares takeoverAmount as an exact Double.
 */
data class ProductFeeTakeoverData(

	@NameAlias("takeoverReason")
	val takeoverReason: String? = null,

	@NameAlias("takeoverAmount")
	val takeoverAmount: Double? = null
)
