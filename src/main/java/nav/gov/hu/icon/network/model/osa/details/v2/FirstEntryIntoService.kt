/*
 * Carries a single untyped, nullable value that callers must check and cast themselves.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class FirstEntryIntoService(
    val any: Any? = null,
)
