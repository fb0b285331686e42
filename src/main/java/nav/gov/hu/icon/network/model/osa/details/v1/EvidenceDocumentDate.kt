/*
 * Holds one untyped value in any, which stays null unless given.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class EvidenceDocumentDate(
    val any: Any? = null,
)
