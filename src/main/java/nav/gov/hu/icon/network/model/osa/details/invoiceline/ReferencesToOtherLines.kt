package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * The list and each entry may be null, so readers must handle a missing list and null entries in
 * it.
 */
data class ReferencesToOtherLines(
    @NameAlias("referenceToOtherLine")
    val referenceToOtherLine: List<Int?>? = null
)
