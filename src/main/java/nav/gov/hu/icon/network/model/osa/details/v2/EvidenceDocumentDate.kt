/*
 * Wraps one untyped, nullable value, so callers must inspect or cast it before use.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class EvidenceDocumentDate(
    val any: Any? = null,
)
