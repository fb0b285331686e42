package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2

/**
 * References to other invoice lines, given by their line numbers.
 */
data class ReferencesToOtherLines(
    @sj2("referenceToOtherLine")
    val referenceToOtherLine: List<Int>? = null
)
