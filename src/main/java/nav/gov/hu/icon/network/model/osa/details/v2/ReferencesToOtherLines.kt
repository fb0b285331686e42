package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * A null list and an empty list are distinct values here.
 */
data class ReferencesToOtherLines(

	@NameAlias("referenceToOtherLine")
	val referenceToOtherLine: List<Int>? = null
)
